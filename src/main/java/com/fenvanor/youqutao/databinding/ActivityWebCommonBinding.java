/*
 * Exposes the back button, title and WebView of the activity_web_common layout as final fields,
 * together with static inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their siblings. The inflate paths reach inflateInternal
 * with this layout id, and bind wraps an existing root.
 */
package com.fenvanor.youqutao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylenor.wxt.R;

/**
 * Holds the views in R.layout.activity_web_common that have ids: the back button, the page title
 * and the WebView that shows the page.
 */
public abstract class ActivityWebCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final WebView webView;

  public ActivityWebCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView tvBack, WebView webView) {
    // The three views are stored once and never reassigned; the caller must pass them in title,
    // tvBack, webView order because both TextViews share a type.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvBack = tvBack;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the newly inflated activity_web_common root.
    return ViewDataBinding.<ActivityWebCommonBinding>inflateInternal(inflater, R.layout.activity_web_common, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent, so its layout_ attributes are not applied until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityWebCommonBinding>inflateInternal(inflater, R.layout.activity_web_common, null, false, component);
  }

  public static ActivityWebCommonBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_web_common.
    return (ActivityWebCommonBinding)bind(component, view, R.layout.activity_web_common);
  }
}
