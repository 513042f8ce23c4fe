/*
 * Gives typed access to the views with ids in the activity_mqy1_game layout: two text views and
 * nine image views. A subclass assigns the fields through the constructor, and the static inflate
 * and bind overloads are the ways to get an instance. Each of them passes
 * R.layout.activity_mqy1_game to ViewDataBinding.inflateInternal or the base bind. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.fenvanor.gamesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.gamesdk.R;

/**
 * Holds the views in R.layout.activity_mqy1_game that have ids. Each field is assigned once in the
 * constructor and never changes.
 */
public abstract class ActivityMqy1GameBinding extends ViewDataBinding {
  @NonNull
  public final TextView backAction;

  @NonNull
  public final TextView clClick;

  @NonNull
  public final ImageView f1;

  @NonNull
  public final ImageView f2;

  @NonNull
  public final ImageView f3;

  @NonNull
  public final ImageView f4;

  @NonNull
  public final ImageView f5;

  @NonNull
  public final ImageView f6;

  @NonNull
  public final ImageView f7;

  @NonNull
  public final ImageView f8;

  @NonNull
  public final ImageView f9;

  /**
   * The parameter order must match the fields: backAction and clClick come first, then f1 to f9.
   * The Impl therefore passes slot 1, then slot 11, then slots 2 to 10.
   */
  public ActivityMqy1GameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backAction, TextView clClick, ImageView f1, ImageView f2, ImageView f3, ImageView f4, ImageView f5, ImageView f6, ImageView f7, ImageView f8, ImageView f9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.clClick = clClick;
    this.f1 = f1;
    this.f2 = f2;
    this.f3 = f3;
    this.f4 = f4;
    this.f5 = f5;
    this.f6 = f6;
    this.f7 = f7;
    this.f8 = f8;
    this.f9 = f9;
  }

  /**
   * For a view already inflated from activity_mqy1_game; it uses the default component.
   */
  public static ActivityMqy1GameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMqy1GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMqy1GameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only for a view from this layout.
    return (ActivityMqy1GameBinding)bind(component, view, R.layout.activity_mqy1_game);
  }

  @Deprecated
  @NonNull
  public static ActivityMqy1GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the new tree is added to it only when attachToRoot is
    // true.
    return (ActivityMqy1GameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mqy1_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMqy1GameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMqy1GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent, so the caller must attach getRoot() itself.
    return (ActivityMqy1GameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mqy1_game, null, false, component);
  }
}
