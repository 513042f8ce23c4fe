/*
 * Holds direct references to the two text views of the item_random_withdraw_log layout and the
 * LogRandomRbWithdraw.Data item they show. It also offers static factories that return a concrete
 * instance. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * while bind wraps a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Writing the item goes through the abstract setData, so a
 * subclass decides how it reaches the views; getData only reads the field back.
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

import com.fenvanor.youqutao.net.model.LogRandomRbWithdraw;
import com.sylenor.wxt.R;

public abstract class ItemRandomWithdrawLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  /**
   * getData returns this field as is, and it stays null until something assigns it, so callers
   * must handle a null item.
   */
  @Bindable
  public LogRandomRbWithdraw.Data mData;

  /**
   * _localFieldCount goes straight to the base class as the number of observed fields it tracks;
   * the two views are stored unchanged.
   */
  public ItemRandomWithdrawLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
  }

  public abstract void setData(@Nullable LogRandomRbWithdraw.Data data);

  @Nullable
  public LogRandomRbWithdraw.Data getData() {
    return mData;
  }

  @NonNull
  public static ItemRandomWithdrawLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRandomWithdrawLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemRandomWithdrawLogBinding>inflateInternal(inflater, R.layout.item_random_withdraw_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRandomWithdrawLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRandomWithdrawLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemRandomWithdrawLogBinding>inflateInternal(inflater, R.layout.item_random_withdraw_log, null, false, component);
  }

  public static ItemRandomWithdrawLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRandomWithdrawLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is handed this layout id, and its result is cast to this type.
    return (ItemRandomWithdrawLogBinding)bind(component, view, R.layout.item_random_withdraw_log);
  }
}
