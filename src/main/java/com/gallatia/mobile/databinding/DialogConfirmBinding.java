/*
 * Declares the confirm dialog binding: two buttons, an icon and title and description text fields,
 * with no observable slots. The inflate helpers build the concrete binding from the dialog_confirm
 * layout with the default binding component.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmBinding extends ViewDataBinding {
  public static final int bindingIndex = 0;
  public final AppCompatButton btnCancel;
  public final AppCompatButton btnSubmit;
  public final ImageView ivIcon;
  public final TextView tvDesc;
  public final TextView tvTitle;
  public DialogConfirmBinding(Object obj, View view, AppCompatButton btnCancel, AppCompatButton btnSubmit, ImageView ivIcon, TextView tvDesc, TextView tvTitle) {
    // The 0 means nothing in this layout is observed.
    super(obj, view, 0);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogConfirmBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, as for a dialog's content view.
    return inflate(inflater, null, false);
  }

}
