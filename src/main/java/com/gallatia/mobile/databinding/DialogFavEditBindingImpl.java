/*
 * Binds a StockDetailViewModel's favItemList LiveData to the rows of a RecyclerView. setViewModel
 * or setVariable stores the view model and raises bit 0x2, the LiveData observer raises 0x1 and
 * invalidateAll raises 0x4. executeBindings takes and clears these bits under the lock,
 * re-registers the observer on the current LiveData and copies its value into the RecyclerView's
 * adapter. The lock guards only mDirtyFlags, so bits raised while a pass runs wait for the next
 * pass.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogFavEditBindingImpl extends DialogFavEditBinding {

    /**
     * Slots 2 to 4 come from view ids; the RecyclerView fills slot 1 from its binding tag instead,
     * which is why its tag is cleared once mapping is done.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvTitle, 2);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.btnCancel, 3);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.btnSubmit, 4);
    }

    public DialogFavEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, the list at 1 and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogFavEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full refresh; with 0x2 (view model set) and 0x1 (list changed)
                // it forms the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the variable id this binding accepts for the view model; any other id is ignored
        // and reported with false.
        if (25 == variableId) {
            setViewModel((com.gallatia.mobile.ui.stockdetail.StockDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.gallatia.mobile.ui.stockdetail.StockDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners that variable 25 changed, then schedules a pass instead of
        // binding immediately.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the favItemList LiveData, is observed, and only a whole-value change
        // (fieldId 0) raises bit 0x1. LiveData changes reach this method only while the binding
        // has a lifecycle owner.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData viewModelFavItemList = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means changes that arrive during this
            // pass raise fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewModelFavItemListGetValue = null;
        androidx.lifecycle.LiveData viewModelFavItemList = null;
        com.gallatia.mobile.ui.stockdetail.StockDetailViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the whole chain; for example, a list change alone (dirty
        // 0x1) still calls viewModel.getFavItemList() before taking its value.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.favItemList
                    viewModelFavItemList = viewModel.getFavItemList();
                }
                // Moves the observer to the current LiveData, or drops it when the view model or
                // list is null, so a replaced list no longer triggers this binding.
                updateLiveDataRegistration(0, viewModelFavItemList);

                if (viewModelFavItemList != null) {
                    // read viewModel.favItemList.getValue()
                    viewModelFavItemListGetValue = (java.util.List) viewModelFavItemList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Null (no view model, no list or no value yet) keeps the rows; otherwise the
            // rows of the list's FavItemCheckedAdapter are replaced, since it is not a list adapter.
            if (viewModelFavItemListGetValue != null) {
                // Precondition: the RecyclerView must already hold a FavItemCheckedAdapter when a
                // non-null list arrives; otherwise this cast or the getItems call below fails.
                com.gallatia.mobile.ui.stockdetail.adapter.FavItemCheckedAdapter adapter = (com.gallatia.mobile.ui.stockdetail.adapter.FavItemCheckedAdapter) this.recyclerView.getAdapter();
                adapter.getItems().clear();
                adapter.getItems().addAll((java.util.List<com.gallatia.mobile.ui.stockdetail.data.FavItem>) viewModelFavItemListGetValue);
                // Redraws every row, since no per-item difference is computed.
                adapter.notifyDataSetChanged();
            }
        }
    }

    // Bit set of bindings that still have to be evaluated.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
