/*
 * Base binding for the account row layout, which holds one text view and no variables, and offers
 * static helpers to inflate that layout.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public   abstract class HolderFidoAccountItemBinding extends ViewDataBinding {
    /**
     * No observable local fields; the constructor below passes the same 0.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final TextView tvAccount;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public HolderFidoAccountItemBinding(Object _bindingComponent, View _root
        , TextView tvAccount
    ) {
        // 0 observed fields, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.tvAccount = tvAccount;
    }

  public static HolderFidoAccountItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the parent only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_fido_account_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderFidoAccountItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

}
