/*
 * Gives typed, final access to seven views of the activity_main_ywq layout, plus the static ways
 * to get a binding. The inflate methods create the views from the layout, and the bind methods
 * wrap views that already exist. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its sibling, so every path reaches inflateInternal or
 * the library's bind with the same layout id. A concrete subclass maps the views and supplies them
 * through the constructor.
 */
package com.fenvanor.youqutao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylenor.wxt.R;

/**
 * Holds the views in R.layout.activity_main_ywq that have ids: the bottom navigation, the
 * fragment container and the selection overlay with its four RelativeLayout cells.
 */
public abstract class ActivityMainYwqBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout llSelEffect;

  @NonNull
  public final RelativeLayout rlSel01;

  @NonNull
  public final RelativeLayout rlSel02;

  @NonNull
  public final RelativeLayout rlSel03;

  @NonNull
  public final RelativeLayout rlSel04;

  /**
   * rlSel01 to rlSel04 share one type, so the caller must pass them in this order.
   */
  public ActivityMainYwqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, FragmentContainerView fragmentContainer,
      LinearLayout llSelEffect, RelativeLayout rlSel01, RelativeLayout rlSel02,
      RelativeLayout rlSel03, RelativeLayout rlSel04) {
    // The base class keeps the component, root and local field count. The seven view fields are
    // final, so they are set once here and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.fragmentContainer = fragmentContainer;
    this.llSelEffect = llSelEffect;
    this.rlSel01 = rlSel01;
    this.rlSel02 = rlSel02;
    this.rlSel03 = rlSel03;
    this.rlSel04 = rlSel04;
  }

  @NonNull
  public static ActivityMainYwqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainYwqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_main_ywq with the given parent and attach flag and returns
    // the binding built for the inflated root.
    return ViewDataBinding.<ActivityMainYwqBinding>inflateInternal(inflater, R.layout.activity_main_ywq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainYwqBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainYwqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater creates no LayoutParams for the root, so its layout_
    // attributes only take effect once the caller adds the view to a parent.
    return ViewDataBinding.<ActivityMainYwqBinding>inflateInternal(inflater, R.layout.activity_main_ywq, null, false, component);
  }

  public static ActivityMainYwqBinding bind(@NonNull View view) {
    // Forwards to the component overload using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainYwqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_main_ywq.
    return (ActivityMainYwqBinding)bind(component, view, R.layout.activity_main_ywq);
  }
}
