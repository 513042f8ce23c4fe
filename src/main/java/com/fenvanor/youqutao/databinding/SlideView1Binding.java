/*
 * Declares typed references to the twenty-one views of the slide_view_1 layout and to the
 * SlideViewViewModel variable the layout binds, plus static inflate and bind factories for that
 * layout. SlideView1BindingImpl in this document supplies the concrete behavior. It builds the
 * view array, passes each element to the constructor below by position, and implements setVm to
 * store the model, mark every section dirty and request a rebind. Factories without a component
 * argument use DataBindingUtil.getDefaultComponent(). Each path ends in inflateInternal or the
 * base bind with the slide_view_1 id.
 */
package com.fenvanor.youqutao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.youqutao.ui.slideview.SlideViewViewModel;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.sylenor.wxt.R;

public abstract class SlideView1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBigBg;

  @NonNull
  public final RConstraintLayout clRandomRedbagTitle;

  @NonNull
  public final RImageView ivAvatar;

  @NonNull
  public final ImageView ivFh;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivLevelTx;

  @NonNull
  public final RImageView ivLogo;

  @NonNull
  public final RecyclerView rvLevelRb;

  @NonNull
  public final TextView t0;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final RTextView tvBtnReceive;

  @NonNull
  public final TextView tvCurrRbLevel;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvLevel;

  /**
   * Typed as a LinearLayout rather than a TextView, so text setters are not available on it
   * directly.
   */
  @NonNull
  public final LinearLayout tvLevelRbTip;

  @NonNull
  public final TextView tvNeedDiffLevel;

  @NonNull
  public final TextView tvRandomBalance;

  @NonNull
  public final RTextView tvRandomRedbagTitle;

  /**
   * Typed as an ImageView rather than a TextView.
   */
  @NonNull
  public final ImageView tvRandomWithdraw;

  @NonNull
  public final RConstraintLayout vLevelTx;

  /**
   * SlideView1BindingImpl reads this field once at the start of each executeBindings pass. When it
   * is null, all three LiveData registrations are cleared and every bound text falls back to
   * zero-valued defaults.
   */
  @Bindable
  public SlideViewViewModel mVm;

  /**
   * Argument order must match the positions SlideView1BindingImpl casts from its bindings array,
   * since each view is assigned purely by position. _localFieldCount is 3 there, one slot per
   * observed LiveData.
   */
  public SlideView1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBigBg, RConstraintLayout clRandomRedbagTitle, RImageView ivAvatar,
      ImageView ivFh, ImageView ivKefu, ImageView ivLevelTx, RImageView ivLogo,
      RecyclerView rvLevelRb, TextView t0, TextView t1,
      TextView tvAppName, RTextView tvBtnReceive, TextView tvCurrRbLevel, TextView tvKefu,
      TextView tvLevel, LinearLayout tvLevelRbTip, TextView tvNeedDiffLevel,
      TextView tvRandomBalance, RTextView tvRandomRedbagTitle, ImageView tvRandomWithdraw,
      RConstraintLayout vLevelTx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBigBg = clBigBg;
    this.clRandomRedbagTitle = clRandomRedbagTitle;
    this.ivAvatar = ivAvatar;
    this.ivFh = ivFh;
    this.ivKefu = ivKefu;
    this.ivLevelTx = ivLevelTx;
    this.ivLogo = ivLogo;
    this.rvLevelRb = rvLevelRb;
    this.t0 = t0;
    this.t1 = t1;
    this.tvAppName = tvAppName;
    this.tvBtnReceive = tvBtnReceive;
    this.tvCurrRbLevel = tvCurrRbLevel;
    this.tvKefu = tvKefu;
    this.tvLevel = tvLevel;
    this.tvLevelRbTip = tvLevelRbTip;
    this.tvNeedDiffLevel = tvNeedDiffLevel;
    this.tvRandomBalance = tvRandomBalance;
    this.tvRandomRedbagTitle = tvRandomRedbagTitle;
    this.tvRandomWithdraw = tvRandomWithdraw;
    this.vLevelTx = vLevelTx;
  }

  /**
   * In SlideView1BindingImpl this sets dirty bit 0x8, which every section mask contains, so one
   * call refreshes all bound texts and re-registers all three LiveData.
   */
  public abstract void setVm(@Nullable SlideViewViewModel vm);

  @Nullable
  public SlideViewViewModel getVm() {
    // Returns whatever setVm last stored, or null before the first call.
    return mVm;
  }

  @NonNull
  public static SlideView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlideView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<SlideView1Binding>inflateInternal(inflater, R.layout.slide_view_1, root, attachToRoot, component);
  }

  @NonNull
  public static SlideView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlideView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the view comes back detached.
    return ViewDataBinding.<SlideView1Binding>inflateInternal(inflater, R.layout.slide_view_1, null, false, component);
  }

  public static SlideView1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideView1Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the slide_view_1 id, and its result is cast to this type.
    return (SlideView1Binding)bind(component, view, R.layout.slide_view_1);
  }
}
