package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel;

/**
 * Binding for the favourites edit dialog. It has one observed field slot, which the implementation
 * uses for viewModel.favItemList.
 */
public abstract class DialogFavEditBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final RecyclerView recyclerView;

    public StockDetailViewModel mViewModel;

    public DialogFavEditBinding(Object _bindingComponent, View _root, AppCompatButton btnCancel, AppCompatButton btnSubmit, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.recyclerView = recyclerView;
    }

    /**
     * Null is accepted; the list then receives null on the next pass.
     */
    public abstract void setViewModel(@Nullable StockDetailViewModel viewModel);

  public static DialogFavEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fav_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFavEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFavEditBinding bind(View view) {
    return (DialogFavEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fav_edit);
  }
}
