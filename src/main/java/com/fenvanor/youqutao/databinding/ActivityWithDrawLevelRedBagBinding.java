/*
 * Holds typed references to the twelve views of the activity_with_draw_level_red_bag layout so
 * that an activity can reach them without looking them up. An instance comes from an inflate
 * overload, which inflates the layout first, or from bind, which wraps a view that is already
 * inflated. Both paths end in ViewDataBinding, which finds the views and passes them into the
 * constructor. The view fields are assigned once there and never change afterwards.
 */
package com.fenvanor.youqutao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylenor.wxt.R;

public abstract class ActivityWithDrawLevelRedBagBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RConstraintLayout rclBalance;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView rmbUnit;

  @NonNull
  public final RecyclerView rvConfig;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final RTextView tvWx;

  @NonNull
  public final RTextView tvZfb;

  /**
   * A subclass must pass the views in exactly this parameter order, from clTitle to tvZfb.
   * _localFieldCount tells ViewDataBinding how many observable fields it must track for this
   * binding.
   */
  public ActivityWithDrawLevelRedBagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack,
      RConstraintLayout rclBalance, SmartRefreshLayout refreshLayout, RelativeLayout rlTitle,
      TextView rmbUnit, RecyclerView rvConfig, TextView tvBalance, TextView tvBalanceTitle,
      TextView tvRight, RTextView tvWx, RTextView tvZfb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rclBalance = rclBalance;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rmbUnit = rmbUnit;
    this.rvConfig = rvConfig;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvRight = tvRight;
    this.tvWx = tvWx;
    this.tvZfb = tvZfb;
  }

  @NonNull
  public static ActivityWithDrawLevelRedBagBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent. It goes through the component overload below, which inflates
    // with a null root and attachToRoot false, so the caller must attach getRoot() itself, for
    // example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithDrawLevelRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithDrawLevelRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the next both end in inflateInternal with the same fixed layout id, so the
    // binding they return always belongs to activity_with_draw_level_red_bag.
    return ViewDataBinding.<ActivityWithDrawLevelRedBagBinding>inflateInternal(inflater, R.layout.activity_with_draw_level_red_bag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWithDrawLevelRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithDrawLevelRedBagBinding>inflateInternal(inflater, R.layout.activity_with_draw_level_red_bag, null, false, component);
  }

  public static ActivityWithDrawLevelRedBagBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere and uses the default component, as the inflate
    // shortcuts do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithDrawLevelRedBagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the library returns for this layout id to this
    // type.
    return (ActivityWithDrawLevelRedBagBinding)bind(component, view, R.layout.activity_with_draw_level_red_bag);
  }
}
