/*
 * Holds the RecyclerView of the dialog_fido_account_list layout and the StockDetailViewModel whose
 * list it shows, and inflates that layout. No setter is declared here, so the concrete subclass
 * assigns mViewModel inside setVariable.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel;

public abstract class DialogFidoAccountListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public StockDetailViewModel mViewModel;

    public DialogFidoAccountListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // Reserves one observed local field, used for the view model's favItemList LiveData.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }

  public static DialogFidoAccountListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fido_account_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving attachment of the root to the caller.
   */
  public static DialogFidoAccountListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
