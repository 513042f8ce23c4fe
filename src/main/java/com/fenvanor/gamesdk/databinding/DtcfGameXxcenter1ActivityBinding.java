/*
 * Exposes the five id-bearing views of R.layout.dtcf_game_xxcenter1_activity as final public
 * fields, and offers static factories that either inflate that layout or bind a view already
 * inflated from it. Every factory ends in a ViewDataBinding call, inflateInternal or bind, with
 * this layout id fixed, and casts the result to this type. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), which is null unless the app has set one.
 */
package com.fenvanor.gamesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.gamesdk.R;

/**
 * Holds the views in R.layout.dtcf_game_xxcenter1_activity that have ids. Each field is assigned once in the
 * constructor and never changes.
 */
public abstract class DtcfGameXxcenter1ActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView click1;

  @NonNull
  public final TextView click2;

  @NonNull
  public final TextView click3;

  @NonNull
  public final RecyclerView npcList;

  @NonNull
  public final TextView shngxuBushuTxt;

  /**
   * Takes views the subclass has already found and cast. The parameters run in field-name order,
   * which need not match the order of their slots in the layout map.
   */
  public DtcfGameXxcenter1ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView click1, TextView click2, TextView click3, RecyclerView npcList, TextView shngxuBushuTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.click1 = click1;
    this.click2 = click2;
    this.click3 = click3;
    this.npcList = npcList;
    this.shngxuBushuTxt = shngxuBushuTxt;
  }

  public static DtcfGameXxcenter1ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Under LayoutInflater rules, a non-null root with attachToRoot true makes the new tree a child
   * of root; with false, root only supplies layout params.
   */
  @NonNull
  public static DtcfGameXxcenter1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DtcfGameXxcenter1ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DtcfGameXxcenter1ActivityBinding)bind(component, view, R.layout.dtcf_game_xxcenter1_activity);
  }

  @Deprecated
  @NonNull
  public static DtcfGameXxcenter1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DtcfGameXxcenter1ActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dtcf_game_xxcenter1_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DtcfGameXxcenter1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DtcfGameXxcenter1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated tree with no parent and no parent layout params, so
    // the caller must add getRoot() to a container.
    return (DtcfGameXxcenter1ActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dtcf_game_xxcenter1_activity, null, false, component);
  }
}
