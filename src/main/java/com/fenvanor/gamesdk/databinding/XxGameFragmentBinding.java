/*
 * Offers typed access to the startClick text view of R.layout.xx_game_fragment, plus static
 * factories that inflate that layout or bind a view already inflated from it. Each factory passes
 * this layout id to ViewDataBinding and casts the result to this type. Overloads lacking a
 * component supply DataBindingUtil.getDefaultComponent().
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
 * Holds the views in R.layout.xx_game_fragment that have ids. Each field is assigned once in the
 * constructor and never changes.
 */
public abstract class XxGameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView startClick;

  /**
   * The single view is stored as given; _localFieldCount tells ViewDataBinding how many observable
   * fields to track.
   */
  public XxGameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView startClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startClick = startClick;
  }

  public static XxGameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XxGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and the attach flag on unchanged; a true flag with a null root attaches nothing.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XxGameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (XxGameFragmentBinding)bind(component, view, R.layout.xx_game_fragment);
  }

  @Deprecated
  @NonNull
  public static XxGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (XxGameFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.xx_game_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static XxGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XxGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return (XxGameFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.xx_game_fragment, null, false, component);
  }
}
