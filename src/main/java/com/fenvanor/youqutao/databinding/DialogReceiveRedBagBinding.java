/*
 * Holds the three views of dialog_receive_red_bag: the background ConstraintLayout clBg, the text
 * view tvMoney and the RTextView tvWithdraw. They are final fields set once by the constructor.
 * Callers get the binding from an inflate overload or from bind, each of which passes this
 * layout's id to ViewDataBinding, and the library creates the concrete binding and supplies the
 * views.
 */
package com.fenvanor.youqutao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.sylenor.wxt.R;

public abstract class DialogReceiveRedBagBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final RTextView tvWithdraw;

  /**
   * A subclass passes the views in this order: clBg, tvMoney, tvWithdraw. _localFieldCount sets
   * how many observable fields are tracked.
   */
  public DialogReceiveRedBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, TextView tvMoney, RTextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.tvMoney = tvMoney;
    this.tvWithdraw = tvWithdraw;
  }

  @NonNull
  public static DialogReceiveRedBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent. The component overload inflates with root null and attachToRoot false, so
    // the dialog must install getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReceiveRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the new view to root only when attachToRoot is true. Otherwise root just supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReceiveRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the next share the fixed layout id, so every inflate path returns a
    // dialog_receive_red_bag binding.
    return ViewDataBinding.<DialogReceiveRedBagBinding>inflateInternal(inflater, R.layout.dialog_receive_red_bag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogReceiveRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReceiveRedBagBinding>inflateInternal(inflater, R.layout.dialog_receive_red_bag, null, false, component);
  }

  public static DialogReceiveRedBagBinding bind(@NonNull View view) {
    // Wraps a root inflated elsewhere, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReceiveRedBagBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the library returns for this layout id to this type.
    return (DialogReceiveRedBagBinding)bind(component, view, R.layout.dialog_receive_red_bag);
  }
}
