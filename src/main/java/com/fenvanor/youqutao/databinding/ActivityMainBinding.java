/*
 * Exposes seven views of the activity_main layout: a bottom navigation bar, a fragment container,
 * a LinearLayout and four RelativeLayouts. It also provides the static inflate and bind factories
 * for that layout. The public overloads pass DataBindingUtil.getDefaultComponent() to
 * component-taking variants. Those variants call ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.activity_main and cast the result to this type.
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
 * The fields are public final and set once in the constructor, so the references never change for
 * a given binding.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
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
   * Views must be passed in the declared field order. The base class receives _localFieldCount to
   * size its observed-field listener array.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, FragmentContainerView fragmentContainer,
      LinearLayout llSelEffect, RelativeLayout rlSel01, RelativeLayout rlSel02,
      RelativeLayout rlSel03, RelativeLayout rlSel04) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.fragmentContainer = fragmentContainer;
    this.llSelEffect = llSelEffect;
    this.rlSel01 = rlSel01;
    this.rlSel02 = rlSel02;
    this.rlSel03 = rlSel03;
    this.rlSel04 = rlSel04;
  }

  /**
   * Meant for a view inflated from activity_main. The layout id forwarded below selects the
   * binding the mapper produces.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the returned view stays
   * detached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the root's XML layout params are dropped until the
   * view is added to a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
