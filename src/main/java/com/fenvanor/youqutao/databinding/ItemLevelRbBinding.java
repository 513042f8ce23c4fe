/*
 * Holds one list item's level and money TextViews along with the bindable RedBag it shows. A
 * caller hands the data in through setData, which a subclass implements to store mData and
 * schedule a rebind, and getData reads that same field back. The static inflate and bind methods
 * produce the binding for item_level_rb. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its sibling.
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

import com.fenvanor.youqutao.net.model.RedBagConfigBean;
import com.sylenor.wxt.R;

/**
 * Binding for R.layout.item_level_rb, one level red bag in the horizontal list. tvLevel and tvMoney
 * show the bag's level and amount from data.
 */
public abstract class ItemLevelRbBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMoney;

  /**
   * Starts as null and stays null until setData is called, so getData can return null.
   */
  @Bindable
  public RedBagConfigBean.RedBag mData;

  public ItemLevelRbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLevel, TextView tvMoney) {
    // The two TextViews are stored once; both share a type, so the caller must pass tvLevel before
    // tvMoney.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLevel = tvLevel;
    this.tvMoney = tvMoney;
  }

  /**
   * The concrete subclass stores data in mData and schedules a rebind. Null is accepted.
   */
  public abstract void setData(@Nullable RedBagConfigBean.RedBag data);

  @Nullable
  public RedBagConfigBean.RedBag getData() {
    // Returns the last value given to setData, or null if none was set.
    return mData;
  }

  @NonNull
  public static ItemLevelRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLevelRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_level_rb with the given parent and attach flag and returns its
    // binding. When a list adapter inflates an item, the attach flag is normally false.
    return ViewDataBinding.<ItemLevelRbBinding>inflateInternal(inflater, R.layout.item_level_rb, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLevelRbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLevelRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the item root gets no LayoutParams until the caller adds it to a parent.
    return ViewDataBinding.<ItemLevelRbBinding>inflateInternal(inflater, R.layout.item_level_rb, null, false, component);
  }

  public static ItemLevelRbBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLevelRbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_level_rb.
    return (ItemLevelRbBinding)bind(component, view, R.layout.item_level_rb);
  }
}
