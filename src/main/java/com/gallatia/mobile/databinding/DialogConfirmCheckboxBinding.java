/*
 * Declares the confirm dialog variant with a "do not show again" checkbox. It has a cancel button,
 * the checkbox, an icon and title and description text fields, with no observable slots. The
 * inflate helpers build the concrete binding from the dialog_confirm_checkbox layout with the
 * default binding component.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmCheckboxBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;
  public final AppCompatButton btnCancel;
  public final CheckBox checkBoxDoNotShowAgain;
  public final ImageView ivIcon;
  public final TextView tvDesc;
  public final TextView tvTitle;
  public DialogConfirmCheckboxBinding(Object obj, View view,
      AppCompatButton btnCancel,
      CheckBox checkBoxDoNotShowAgain, ImageView ivIcon,
      TextView tvDesc, TextView tvTitle) {
    // The 0 means nothing in this layout is observed.
    super(obj, view, 0);
    this.btnCancel = btnCancel;
    this.checkBoxDoNotShowAgain = checkBoxDoNotShowAgain;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public static DialogConfirmCheckboxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_checkbox, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConfirmCheckboxBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

}
