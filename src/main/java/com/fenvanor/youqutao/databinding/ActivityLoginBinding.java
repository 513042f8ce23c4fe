/*
 * Exposes eighteen views of the activity_login layout as public final fields and builds the
 * binding through static factories. A factory either inflates the layout or attaches to a view
 * already inflated from it. Several fields use the RTextView, REditText, RImageView and
 * RLinearLayout widget types from the com.ruffian library, so callers get those subclasses without
 * casting. Every public factory passes DataBindingUtil.getDefaultComponent() to a component-taking
 * overload. That overload calls ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.activity_login and casts the result.
 */
package com.fenvanor.youqutao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.sylenor.wxt.R;

/**
 * The fields are declared in alphabetical order, and the constructor takes its view parameters in
 * the same order. A subclass must pass each view in that position, or a reference ends up under
 * the wrong field.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnPhoneLogin;

  @NonNull
  public final RTextView btnWxLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final REditText etChannel;

  @NonNull
  public final RImageView ivLogo;

  @NonNull
  public final RLinearLayout llDebugConfig;

  @NonNull
  public final LinearLayout llOtherLoginType;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayout phoneLogin;

  @NonNull
  public final RTextView phoneRt;

  @NonNull
  public final LinearLayout ppLr;

  @NonNull
  public final RadioButton rbHostRelease;

  @NonNull
  public final RadioButton rbHostTest;

  @NonNull
  public final RadioGroup rgHost;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final RTextView tvOk;

  @NonNull
  public final TextView yingsi;

  @NonNull
  public final TextView yonghu;

  /**
   * All views arrive in one call and are stored as-is. _localFieldCount is forwarded to
   * ViewDataBinding, where it sizes the observed-field listener array.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnPhoneLogin, RTextView btnWxLogin, CheckBox cbAgree, REditText etChannel,
      RImageView ivLogo, RLinearLayout llDebugConfig, LinearLayout llOtherLoginType,
      EditText phoneEdit, LinearLayout phoneLogin, RTextView phoneRt, LinearLayout ppLr,
      RadioButton rbHostRelease, RadioButton rbHostTest, RadioGroup rgHost, TextView tvAppName,
      RTextView tvOk, TextView yingsi, TextView yonghu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhoneLogin = btnPhoneLogin;
    this.btnWxLogin = btnWxLogin;
    this.cbAgree = cbAgree;
    this.etChannel = etChannel;
    this.ivLogo = ivLogo;
    this.llDebugConfig = llDebugConfig;
    this.llOtherLoginType = llOtherLoginType;
    this.phoneEdit = phoneEdit;
    this.phoneLogin = phoneLogin;
    this.phoneRt = phoneRt;
    this.ppLr = ppLr;
    this.rbHostRelease = rbHostRelease;
    this.rbHostTest = rbHostTest;
    this.rgHost = rgHost;
    this.tvAppName = tvAppName;
    this.tvOk = tvOk;
    this.yingsi = yingsi;
    this.yonghu = yonghu;
  }

  /**
   * Intended for a view inflated from activity_login. The layout id forwarded by the component
   * overload selects which binding the mapper builds.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the mapper's result to this type, which holds when the view came from activity_login.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * The inflated root has no parent. Its XML layout params take effect only once the caller
   * attaches it somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, using whichever component the caller
   * supplies.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
}
