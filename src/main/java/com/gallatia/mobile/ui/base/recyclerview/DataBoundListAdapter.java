/*
 * List adapter base that keeps its items in an AsyncListDiffer: submitList hands a new list to the
 * differ, which diffs it off the main thread with the given ItemCallback and reports changes back
 * to this adapter through AdapterListUpdateCallback. Item count and lookups always read the
 * differ's current list.
 */
package com.gallatia.mobile.ui.base.recyclerview;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class DataBoundListAdapter<T> extends BaseDataBoundListAdapter {

    public final AsyncListDiffer<T> mDiffer;

    public AsyncListDiffer.ListListener listener;

    public DataBoundListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        AsyncListDiffer.ListListener<T> listChangedListener = new AsyncListDiffer.ListListener<T>() {
            @Override
            public final void onCurrentListChanged(List<T> previousList, List<T> currentList) {
                // nothing to do when the list changes
            }
        };
        // The differ must wrap this adapter so that the inserts, removals and moves it computes
        // become notify calls on it.
        mDiffer = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder<>(diffCallback).build());
        mDiffer.addListListener(listChangedListener);
    }

    @Override
    public final int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    public final T getItem(int position) {
        // Positions index the current list, not one still being diffed; an out-of-range position
        // throws IndexOutOfBoundsException.
        return mDiffer.getCurrentList().get(position);
    }

    public final void submitList(List<T> items) {
        mDiffer.submitList(items);
    }

}
