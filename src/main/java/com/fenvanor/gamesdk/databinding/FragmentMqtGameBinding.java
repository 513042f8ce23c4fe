/*
 * Wraps the two id-bearing views of R.layout.fragment_mqt_game, the startClick text view and the
 * vedioAction image view, and creates instances by inflating that layout or by binding a view
 * already inflated from it. Every factory passes this layout id to ViewDataBinding and casts the
 * returned binding. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Holds the views in R.layout.fragment_mqt_game that have ids. Each field is assigned once in the
 * constructor and never changes.
 */
public abstract class FragmentMqtGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView startClick;

  @NonNull
  public final ImageView vedioAction;

  /**
   * Views arrive in field-name order, so startClick comes before vedioAction even though the
   * subclass keeps them in the opposite slots.
   */
  public FragmentMqtGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView startClick, ImageView vedioAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startClick = startClick;
    this.vedioAction = vedioAction;
  }

  public static FragmentMqtGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMqtGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect with a non-null root; otherwise LayoutInflater returns the
    // tree unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMqtGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMqtGameBinding)bind(component, view, R.layout.fragment_mqt_game);
  }

  @Deprecated
  @NonNull
  public static FragmentMqtGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMqtGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mqt_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMqtGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMqtGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and false, so no parent layout params are
    // applied.
    return (FragmentMqtGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mqt_game, null, false, component);
  }
}
