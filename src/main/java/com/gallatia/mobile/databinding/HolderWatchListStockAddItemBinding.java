/*
 * Declares the binding for the watch-list add-stock row; it holds only the adapter callback and
 * forwards the local field count to ViewDataBinding.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.watchlist.fragment.adapter.WatchListAdapter;

public abstract class HolderWatchListStockAddItemBinding extends ViewDataBinding {

    public WatchListAdapter.Callback mCallback;

    public HolderWatchListStockAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
