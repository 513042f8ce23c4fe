/*
 * Abstract data binding for the item_level_withdraw_log layout. It holds the two text views and
 * the bound record in mData. The static inflate and bind factories pass that layout's id to
 * ViewDataBinding, which creates the concrete binding. Filling the views from mData is left to the
 * subclass through setData.
 */
package com.fenvanor.youqutao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.youqutao.net.model.LogLevelRbWithdrawBean;
import com.sylenor.wxt.R;

/**
 * Binding for R.layout.item_level_withdraw_log, one level red-bag withdraw record. tvDesc and
 * tvTime are the two views this layout exposes to callers.
 */
public abstract class ItemLevelWithdrawLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  /**
   * getData returns whatever was last stored here, and null before any setData.
   */
  @Bindable
  public LogLevelRbWithdrawBean.Data mData;

  public ItemLevelWithdrawLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
  }

  /**
   * The concrete subclass stores data in mData and schedules a rebind. Null is accepted.
   */
  public abstract void setData(@Nullable LogLevelRbWithdrawBean.Data data);

  @Nullable
  public LogLevelRbWithdrawBean.Data getData() {
    return mData;
  }

  @NonNull
  public static ItemLevelWithdrawLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent(), so they act as
    // the deprecated ones given the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLevelWithdrawLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLevelWithdrawLogBinding>inflateInternal(inflater, R.layout.item_level_withdraw_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLevelWithdrawLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLevelWithdrawLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root stays detached until the
    // caller adds it to a view group.
    return ViewDataBinding.<ItemLevelWithdrawLogBinding>inflateInternal(inflater, R.layout.item_level_withdraw_log, null, false, component);
  }

  public static ItemLevelWithdrawLogBinding bind(@NonNull View view) {
    // view must be the root of an item_level_withdraw_log layout for the cast in the overload
    // below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLevelWithdrawLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_level_withdraw_log.
    return (ItemLevelWithdrawLogBinding)bind(component, view, R.layout.item_level_withdraw_log);
  }
}
