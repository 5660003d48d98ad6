package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the three row views. Nothing is observed, matching the onFieldChange() that always returns false in
 * the implementation.
 */
public abstract class FidoLoginAccountSpinnerItemBinding extends ViewDataBinding {

    public final ImageView deleteIcon;
    public final TextView titleView;
    public final View bottomDivider;

    public FidoLoginAccountSpinnerItemBinding(Object bindingComponent, View root, ImageView deleteIcon,
                                              TextView titleView, View bottomDivider) {
        super(bindingComponent, root, 0);
        this.deleteIcon = deleteIcon;
        this.titleView = titleView;
        this.bottomDivider = bottomDivider;
    }

  public static FidoLoginAccountSpinnerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fido_login_account_spinner_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FidoLoginAccountSpinnerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FidoLoginAccountSpinnerItemBinding bind(View view) {
    return (FidoLoginAccountSpinnerItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fido_login_account_spinner_item);
  }
}
