/*
 * Exposes the title, content text and OK button of the dialog_sys_notification layout as final
 * fields, together with static inflate and bind entry points. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to its sibling. Inflating reaches inflateInternal
 * with this layout id, and bind wraps a root that already exists.
 */
package com.fenvanor.youqutao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.sylenor.wxt.R;

/**
 * View references for R.layout.dialog_sys_notification: the title, the announcement text and the
 * OK button.
 */
public abstract class DialogSysNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RTextView tvOk;

  @NonNull
  public final TextView tvTitle;

  public DialogSysNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, RTextView tvOk, TextView tvTitle) {
    // The three views are set once and never reassigned; tvContent and tvTitle share a type, so
    // the caller must keep the parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSysNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSysNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding built for the newly inflated dialog root.
    return ViewDataBinding.<DialogSysNotificationBinding>inflateInternal(inflater, R.layout.dialog_sys_notification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSysNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSysNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes wait until the caller adds it to a parent.
    return ViewDataBinding.<DialogSysNotificationBinding>inflateInternal(inflater, R.layout.dialog_sys_notification, null, false, component);
  }

  public static DialogSysNotificationBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSysNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of dialog_sys_notification.
    return (DialogSysNotificationBinding)bind(component, view, R.layout.dialog_sys_notification);
  }
}
