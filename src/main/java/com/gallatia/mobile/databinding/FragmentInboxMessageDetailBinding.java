/*
 * Abstract binding for the inbox message detail layout. It holds a cancel button, a back icon and
 * two text views in final fields set once by the constructor.
 * FragmentInboxMessageDetailBindingImpl implements setViewModel and fills the two text views from
 * the view model's item.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.inbox_message.fragment.InboxMessageDetailViewModel;

public abstract class FragmentInboxMessageDetailBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Written by the subclass's setViewModel and read again each time bindings execute.
   */
  public InboxMessageDetailViewModel viewModel;

  public FragmentInboxMessageDetailBinding(Object _bindingComponent, View _root,
      AppCompatButton btnCancel, ImageView ivBack, TextView tvTitle,
      TextView tvContent) {
    // Zero observable slots: nothing on this screen is observed, which matches the subclass's
    // onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.btnCancel = btnCancel;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  public abstract void setViewModel(@Nullable InboxMessageDetailViewModel viewModel);

  public static FragmentInboxMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inbox_message_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInboxMessageDetailBinding inflate(LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

}
