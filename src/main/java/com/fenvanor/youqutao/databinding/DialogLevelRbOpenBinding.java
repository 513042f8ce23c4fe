/*
 * Gives typed access to the six views of the dialog_level_rb_open layout: ivFb, the text views
 * tvDirectlyReceive, tvMoney, tvRmbUnit and tvTitle, and the RTextView tvReceive. Inflate
 * overloads build the layout and bind wraps an inflated root. Both reach ViewDataBinding with this
 * layout's id, and the library returns the concrete binding whose constructor fills these final
 * fields.
 */
package com.fenvanor.youqutao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.sylenor.wxt.R;

public abstract class DialogLevelRbOpenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final TextView tvDirectlyReceive;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final RTextView tvReceive;

  @NonNull
  public final TextView tvRmbUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must pass the views in this order, from ivFb through tvTitle. _localFieldCount is
   * how many observable fields ViewDataBinding tracks.
   */
  public DialogLevelRbOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFb, TextView tvDirectlyReceive, TextView tvMoney, RTextView tvReceive,
      TextView tvRmbUnit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFb = ivFb;
    this.tvDirectlyReceive = tvDirectlyReceive;
    this.tvMoney = tvMoney;
    this.tvReceive = tvReceive;
    this.tvRmbUnit = tvRmbUnit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogLevelRbOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the component overload, which uses root null and
    // attachToRoot false. The dialog code must therefore set getRoot() as its content itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLevelRbOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters; when it is true, the new view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLevelRbOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two component overloads share this fixed layout id, so they always produce a
    // dialog_level_rb_open binding.
    return ViewDataBinding.<DialogLevelRbOpenBinding>inflateInternal(inflater, R.layout.dialog_level_rb_open, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLevelRbOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLevelRbOpenBinding>inflateInternal(inflater, R.layout.dialog_level_rb_open, null, false, component);
  }

  public static DialogLevelRbOpenBinding bind(@NonNull View view) {
    // For an already inflated root; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLevelRbOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the library returns for this layout id.
    return (DialogLevelRbOpenBinding)bind(component, view, R.layout.dialog_level_rb_open);
  }
}
