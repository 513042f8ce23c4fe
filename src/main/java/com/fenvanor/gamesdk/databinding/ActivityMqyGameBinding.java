/*
 * Gives typed access to the four text views with ids in the activity_mqy_game layout. A subclass
 * assigns them through the constructor. The static inflate and bind overloads pass
 * R.layout.activity_mqy_game to ViewDataBinding.inflateInternal or the base bind. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.fenvanor.gamesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.gamesdk.R;

/**
 * Holds the views in R.layout.activity_mqy_game that have ids. Each field is assigned once in the
 * constructor and never changes.
 */
public abstract class ActivityMqyGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView backAction;

  @NonNull
  public final TextView m1Click;

  @NonNull
  public final TextView m2Click;

  @NonNull
  public final TextView m3Click;

  /**
   * The arguments are taken in field order: backAction, then m1Click to m3Click.
   */
  public ActivityMqyGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backAction, TextView m1Click, TextView m2Click, TextView m3Click) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.m1Click = m1Click;
    this.m2Click = m2Click;
    this.m3Click = m3Click;
  }

  /**
   * For a view already inflated from activity_mqy_game, with the default component.
   */
  public static ActivityMqyGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMqyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMqyGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout.
    return (ActivityMqyGameBinding)bind(component, view, R.layout.activity_mqy_game);
  }

  @Deprecated
  @NonNull
  public static ActivityMqyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMqyGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mqy_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMqyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMqyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so getRoot() still has to be added to a parent by the caller.
    return (ActivityMqyGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mqy_game, null, false, component);
  }
}
