/*
 * Exposes twelve views of activity_with_draw_random_red_bag as public final fields, set once by
 * the constructor. Callers obtain an instance in one of two ways: an inflate overload creates the
 * view tree from the layout, or bind attaches to an existing root. Every overload funnels into a
 * ViewDataBinding call carrying this layout's id, and the library returns the matching concrete
 * binding with its views already looked up.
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

public abstract class ActivityWithDrawRandomRedBagBinding extends ViewDataBinding {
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
   * The parameter order, from clTitle through tvZfb, is a contract that a subclass must follow
   * when it supplies its looked-up views. _localFieldCount is the number of observable fields that
   * ViewDataBinding should watch.
   */
  public ActivityWithDrawRandomRedBagBinding(Object _bindingComponent, View _root,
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
  public static ActivityWithDrawRandomRedBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent. The component overload inflates with root null and attachToRoot false, so
    // the caller still has to place getRoot() into the window or a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithDrawRandomRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is true, the inflated tree is added to root. When it is
    // false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithDrawRandomRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here and in the next overload, so every inflate path yields a binding
    // for activity_with_draw_random_red_bag.
    return ViewDataBinding.<ActivityWithDrawRandomRedBagBinding>inflateInternal(inflater, R.layout.activity_with_draw_random_red_bag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWithDrawRandomRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithDrawRandomRedBagBinding>inflateInternal(inflater, R.layout.activity_with_draw_random_red_bag, null, false, component);
  }

  public static ActivityWithDrawRandomRedBagBinding bind(@NonNull View view) {
    // For a view tree inflated elsewhere; the default component is used, as in the inflate
    // shortcuts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithDrawRandomRedBagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding that the library returns for this layout id to this class.
    return (ActivityWithDrawRandomRedBagBinding)bind(component, view, R.layout.activity_with_draw_random_red_bag);
  }
}
