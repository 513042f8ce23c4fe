/*
 * Exposes the one RTextView of the item_withdraw_random_redbag layout together with a
 * RandomWithDrawConfig.WithdrawConfig item for it. Static factories produce the concrete object:
 * inflate creates the views via ViewDataBinding.inflateInternal, and bind wraps an already
 * inflated view. Overloads lacking a component delegate with
 * DataBindingUtil.getDefaultComponent(). The abstract setData is where a subclass connects the
 * item to the view, while getData just returns the field.
 */
package com.fenvanor.youqutao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.youqutao.net.model.RandomWithDrawConfig;
import com.ruffian.library.widget.RTextView;
import com.sylenor.wxt.R;

public abstract class ItemWithdrawRandomRedbagBinding extends ViewDataBinding {
  @NonNull
  public final RTextView tv;

  /**
   * Null until assigned and whenever a null item is set, so readers of getData must check for it.
   */
  @Bindable
  public RandomWithDrawConfig.WithdrawConfig mData;

  /**
   * _localFieldCount is passed on as is to the base class; the text view is stored without change.
   */
  public ItemWithdrawRandomRedbagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  public abstract void setData(@Nullable RandomWithDrawConfig.WithdrawConfig data);

  @Nullable
  public RandomWithDrawConfig.WithdrawConfig getData() {
    return mData;
  }

  @NonNull
  public static ItemWithdrawRandomRedbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so all non-deprecated paths share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawRandomRedbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the view joins root depends on attachToRoot; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ItemWithdrawRandomRedbagBinding>inflateInternal(inflater, R.layout.item_withdraw_random_redbag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawRandomRedbagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawRandomRedbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is unattached.
    return ViewDataBinding.<ItemWithdrawRandomRedbagBinding>inflateInternal(inflater, R.layout.item_withdraw_random_redbag, null, false, component);
  }

  public static ItemWithdrawRandomRedbagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawRandomRedbagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here is item_withdraw_random_redbag, and the base result is cast to
    // this class.
    return (ItemWithdrawRandomRedbagBinding)bind(component, view, R.layout.item_withdraw_random_redbag);
  }
}
