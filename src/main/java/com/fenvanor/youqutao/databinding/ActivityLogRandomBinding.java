/*
 * Gives typed access to the title bar, back button, refresh container and list of the
 * activity_log_random layout. It also supplies the static inflate and bind entry points. Each
 * public overload forwards to a component-taking variant with
 * DataBindingUtil.getDefaultComponent(). That variant calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_log_random and casts the result to this type. The
 * field layout matches the activity_log_level binding, but the two types are separate and tied to
 * different layout ids.
 */
package com.fenvanor.youqutao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylenor.wxt.R;

/**
 * Concrete subclasses pass every view to the constructor, and the public final fields keep those
 * references without change afterwards.
 */
public abstract class ActivityLogRandomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvLog;

  /**
   * The local field count is passed straight to ViewDataBinding, which uses it to size its table
   * of field listeners.
   */
  public ActivityLogRandomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, SmartRefreshLayout refreshLayout,
      RelativeLayout rlTitle, RecyclerView rvLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rvLog = rvLog;
  }

  public static ActivityLogRandomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogRandomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which concrete binding to create for the given view.
    // A view from another layout does not yield this type.
    return (ActivityLogRandomBinding)bind(component, view, R.layout.activity_log_random);
  }

  @Deprecated
  @NonNull
  public static ActivityLogRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLogRandomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_log_random, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root is detached and its XML layout
   * params are ignored until it is placed in a parent.
   */
  @NonNull
  public static ActivityLogRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLogRandomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_log_random, null, false, component);
  }
}
