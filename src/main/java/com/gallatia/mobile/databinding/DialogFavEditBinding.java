/*
 * Exposes the two buttons and the list of a dialog together with the StockDetailViewModel it
 * presents; the concrete subclass implements setViewModel and the rebinding of the list.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel;

public abstract class DialogFavEditBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stays null until setViewModel runs; bindings read it on each pass.
     */
    public StockDetailViewModel mViewModel;

    public DialogFavEditBinding(Object _bindingComponent, View _root, AppCompatButton btnCancel, AppCompatButton btnSubmit, RecyclerView recyclerView) {
        // Reserves one observed local field, used by the subclass for the view model's favItemList
        // LiveData.
        super(_bindingComponent, _root, 1);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable StockDetailViewModel viewModel);

}
