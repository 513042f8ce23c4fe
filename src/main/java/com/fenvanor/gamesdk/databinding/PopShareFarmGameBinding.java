/*
 * Exposes the eight id-bearing views of R.layout.pop_share_farm_game as final fields. These are
 * the bg ConstraintLayout, the ivBg and ivQrCode images, the qrContainer frame, and the clButton,
 * llSave, llWxFriend and llWxTimeline linear layouts. Instances come from static factories that
 * inflate this layout or bind a view already inflated from it; each calls ViewDataBinding with
 * this layout id and casts the result. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenvanor.gamesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvanor.gamesdk.R;

/**
 * Holds the views in R.layout.pop_share_farm_game that have ids. Each field is assigned once in the
 * constructor and never changes.
 */
public abstract class PopShareFarmGameBinding extends ViewDataBinding {
  /**
   * bg is a child view, not the layout root; the subclass holds the root separately.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final LinearLayout clButton;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWxFriend;

  @NonNull
  public final LinearLayout llWxTimeline;

  @NonNull
  public final FrameLayout qrContainer;

  /**
   * Parameters follow field-name order, so ivQrCode and qrContainer arrive in positions that
   * differ from their slots, 4 and 3.
   */
  public PopShareFarmGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bg, LinearLayout clButton, ImageView ivBg, ImageView ivQrCode, LinearLayout llSave, LinearLayout llWxFriend, LinearLayout llWxTimeline, FrameLayout qrContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.clButton = clButton;
    this.ivBg = ivBg;
    this.ivQrCode = ivQrCode;
    this.llSave = llSave;
    this.llWxFriend = llWxFriend;
    this.llWxTimeline = llWxTimeline;
    this.qrContainer = qrContainer;
  }

  public static PopShareFarmGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopShareFarmGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater attaches the tree only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopShareFarmGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopShareFarmGameBinding)bind(component, view, R.layout.pop_share_farm_game);
  }

  @Deprecated
  @NonNull
  public static PopShareFarmGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PopShareFarmGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_share_farm_game, root, attachToRoot, component);
  }

  @NonNull
  public static PopShareFarmGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopShareFarmGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches getRoot() wherever the view should appear.
    return (PopShareFarmGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_share_farm_game, null, false, component);
  }
}
