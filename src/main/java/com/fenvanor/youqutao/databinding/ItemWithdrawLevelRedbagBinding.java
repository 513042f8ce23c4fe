/*
 * Gives typed access to the single RTextView in the item_withdraw_level_redbag layout and to the
 * LevelWithDrawConfig.WithdrawConfig item bound to it. A concrete instance comes from the static
 * factories: inflate builds the layout through ViewDataBinding.inflateInternal, and bind attaches
 * to a view that already exists. The short overloads fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the longer ones. Assigning the item is left to the abstract setData; getData
 * only returns the stored field.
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

import com.fenvanor.youqutao.net.model.LevelWithDrawConfig;
import com.ruffian.library.widget.RTextView;
import com.sylenor.wxt.R;

public abstract class ItemWithdrawLevelRedbagBinding extends ViewDataBinding {
  @NonNull
  public final RTextView tv;

  /**
   * May be null, both before any item is set and when a null item is passed; getData hands it back
   * unchanged.
   */
  @Bindable
  public LevelWithDrawConfig.WithdrawConfig mData;

  /**
   * The local field count is forwarded to the base class untouched; only the view reference is
   * kept here.
   */
  public ItemWithdrawLevelRedbagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  public abstract void setData(@Nullable LevelWithDrawConfig.WithdrawConfig data);

  @Nullable
  public LevelWithDrawConfig.WithdrawConfig getData() {
    return mData;
  }

  @NonNull
  public static ItemWithdrawLevelRedbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches calling the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawLevelRedbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false lets root supply only layout parameters.
    return ViewDataBinding.<ItemWithdrawLevelRedbagBinding>inflateInternal(inflater, R.layout.item_withdraw_level_redbag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawLevelRedbagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawLevelRedbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without layout parameters from a
    // container.
    return ViewDataBinding.<ItemWithdrawLevelRedbagBinding>inflateInternal(inflater, R.layout.item_withdraw_level_redbag, null, false, component);
  }

  public static ItemWithdrawLevelRedbagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawLevelRedbagBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the item_withdraw_level_redbag layout id, and its result is cast back
    // to this class.
    return (ItemWithdrawLevelRedbagBinding)bind(component, view, R.layout.item_withdraw_level_redbag);
  }
}
