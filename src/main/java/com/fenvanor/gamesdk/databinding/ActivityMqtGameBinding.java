/*
 * Gives typed access to the views with ids in the activity_mqt_game layout. A subclass fills the
 * fields from an inflated view tree through the constructor, and callers obtain an instance
 * through the static inflate or bind methods. Every overload ends in either
 * ViewDataBinding.inflateInternal or the base bind, with R.layout.activity_mqt_game as the layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.fenvanor.gamesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.gamesdk.R;

/**
 * Holds the views in R.layout.activity_mqt_game that have ids. Each field is assigned once in the
 * constructor and never changes.
 */
public abstract class ActivityMqtGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView back2Action;

  @NonNull
  public final TextView backAction;

  @NonNull
  public final View bootomV;

  @NonNull
  public final View centerPoint;

  @NonNull
  public final TextView directionAction;

  @NonNull
  public final LinearLayout gameoverLayout;

  @NonNull
  public final TextView nextClick;

  @NonNull
  public final FrameLayout ratationView;

  @NonNull
  public final FrameLayout scoreLayout;

  @NonNull
  public final TextView scoreTxt;

  @NonNull
  public final TextView scroeNumTxt;

  @NonNull
  public final View topV;

  /**
   * _localFieldCount is handed to the base class unchanged. The view arguments follow the field
   * order, which is sorted by name, not the layout order. For example, a subclass must pass
   * back2Action first even though it sits in its last slot.
   */
  public ActivityMqtGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back2Action, TextView backAction, View bootomV, View centerPoint, TextView directionAction, LinearLayout gameoverLayout, TextView nextClick, FrameLayout ratationView, FrameLayout scoreLayout, TextView scoreTxt, TextView scroeNumTxt, View topV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back2Action = back2Action;
    this.backAction = backAction;
    this.bootomV = bootomV;
    this.centerPoint = centerPoint;
    this.directionAction = directionAction;
    this.gameoverLayout = gameoverLayout;
    this.nextClick = nextClick;
    this.ratationView = ratationView;
    this.scoreLayout = scoreLayout;
    this.scoreTxt = scoreTxt;
    this.scroeNumTxt = scroeNumTxt;
    this.topV = topV;
  }

  /**
   * Binds a view that was already inflated from activity_mqt_game, using the default component.
   */
  public static ActivityMqtGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMqtGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMqtGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout or the cast fails.
    return (ActivityMqtGameBinding)bind(component, view, R.layout.activity_mqt_game);
  }

  @Deprecated
  @NonNull
  public static ActivityMqtGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree stays
    // detached from it.
    return (ActivityMqtGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mqt_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMqtGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMqtGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the caller must add getRoot() to a parent itself.
    return (ActivityMqtGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mqt_game, null, false, component);
  }
}
