/*
 * Offers the inflate and bind entry points for the activity_web_common2 layout, with no view
 * fields. Each overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * sibling, and both inflate paths reach inflateInternal with this layout id.
 */
package com.fenvanor.youqutao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylenor.wxt.R;

/**
 * Binding for R.layout.activity_web_common2, the plain backdrop under the privacy pop-up. The layout
 * has no views with ids, so the binding only holds the root.
 */
public abstract class ActivityWebCommon2Binding extends ViewDataBinding {
  public ActivityWebCommon2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the local field count straight through; the concrete subclass uses 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWebCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true; otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityWebCommon2Binding>inflateInternal(inflater, R.layout.activity_web_common2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.<ActivityWebCommon2Binding>inflateInternal(inflater, R.layout.activity_web_common2, null, false, component);
  }

  public static ActivityWebCommon2Binding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebCommon2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_web_common2.
    return (ActivityWebCommon2Binding)bind(component, view, R.layout.activity_web_common2);
  }
}
