/*
 * Exposes the nine id-bearing views of R.layout.fragment_web_game as final fields, among them the
 * DrawerLayout, two FrameLayout containers, a ConstraintLayout, a MultipleDragChildLayout and a
 * plain View. Instances are created by inflating that layout or by binding an already-inflated
 * view. Each factory hands this layout id to ViewDataBinding and casts the result to this type.
 * Overloads that omit the component substitute DataBindingUtil.getDefaultComponent(), which stays
 * null until an app registers one.
 */
package com.fenvanor.gamesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.fenvanor.gamesdk.ui.view.MultipleDragChildLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.gamesdk.R;

/**
 * Holds the views in R.layout.fragment_web_game that have ids. Each field is assigned once in the
 * constructor and never changes.
 */
public abstract class FragmentWebGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStartFarm;

  @NonNull
  public final ConstraintLayout clFarmCover;

  @NonNull
  public final TextView close;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Typed as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final TextView ivSlide;

  @NonNull
  public final MultipleDragChildLayout multipleChildLayout;

  @NonNull
  public final FrameLayout slideViewContainer;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Stores the views as passed, in field-name order; the subclass decides which slot feeds each
   * parameter, including the root drawerLayout.
   */
  public FragmentWebGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStartFarm, ConstraintLayout clFarmCover, TextView close, DrawerLayout drawerLayout, View empty, TextView ivSlide, MultipleDragChildLayout multipleChildLayout, FrameLayout slideViewContainer, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartFarm = btnStartFarm;
    this.clFarmCover = clFarmCover;
    this.close = close;
    this.drawerLayout = drawerLayout;
    this.empty = empty;
    this.ivSlide = ivSlide;
    this.multipleChildLayout = multipleChildLayout;
    this.slideViewContainer = slideViewContainer;
    this.webContainer = webContainer;
  }

  public static FragmentWebGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater: with a non-null root and attachToRoot true the tree is added to
    // root; otherwise root at most lends its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebGameBinding)bind(component, view, R.layout.fragment_web_game);
  }

  @Deprecated
  @NonNull
  public static FragmentWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWebGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root DrawerLayout gets no parent layout params until the
    // caller adds it somewhere.
    return (FragmentWebGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_game, null, false, component);
  }
}
