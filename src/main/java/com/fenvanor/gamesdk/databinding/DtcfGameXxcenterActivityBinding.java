/*
 * Gives typed access to backClick and the four l*Clcik text views of
 * R.layout.dtcf_game_xxcenter_activity, and builds instances either by inflating that layout or by
 * binding a view already inflated from it. All factories reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and cast the result. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent(), which is null unless one has been registered.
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
 * Holds the views in R.layout.dtcf_game_xxcenter_activity that have ids. Each field is assigned once in the
 * constructor and never changes.
 */
public abstract class DtcfGameXxcenterActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView backClick;

  @NonNull
  public final TextView l1Clcik;

  @NonNull
  public final TextView l2Clcik;

  @NonNull
  public final TextView l3Clcik;

  @NonNull
  public final TextView l4Clcik;

  public DtcfGameXxcenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backClick, TextView l1Clcik, TextView l2Clcik, TextView l3Clcik, TextView l4Clcik) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backClick = backClick;
    this.l1Clcik = l1Clcik;
    this.l2Clcik = l2Clcik;
    this.l3Clcik = l3Clcik;
    this.l4Clcik = l4Clcik;
  }

  public static DtcfGameXxcenterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DtcfGameXxcenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DtcfGameXxcenterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout rather than inflating a new one.
    return (DtcfGameXxcenterActivityBinding)bind(component, view, R.layout.dtcf_game_xxcenter_activity);
  }

  @Deprecated
  @NonNull
  public static DtcfGameXxcenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, LayoutInflater adds the tree to root;
    // otherwise root at most lends its layout params.
    return (DtcfGameXxcenterActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dtcf_game_xxcenter_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DtcfGameXxcenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the two-argument overload below, so the tree is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DtcfGameXxcenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DtcfGameXxcenterActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dtcf_game_xxcenter_activity, null, false, component);
  }
}
