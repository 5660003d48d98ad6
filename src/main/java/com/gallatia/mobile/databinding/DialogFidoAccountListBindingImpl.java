/*
 * Binds a StockDetailViewModel's favItemList LiveData to a RecyclerView through
 * BindingAdapters.setFavItems. The view model arrives only through setVariable with id 25, which
 * stores it and raises bit 0x2; a LiveData change raises 0x1 and invalidateAll raises 0x4.
 * executeBindings takes and clears the bits, moves the LiveData observer to the current list and
 * hands the list's current value, which may be null, to setFavItems.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogFidoAccountListBindingImpl extends DialogFidoAccountListBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvTitle is found by id, at slot 2; slot 0 is the root and slot 1 is the
        // RecyclerView, located through its binding tag.
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvTitle, 2);
    }

    public DialogFidoAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, list and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogFidoAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Raises the full-refresh bit and schedules the first pass, so setFavItems runs once even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Because the base class declares no setter, the field is assigned here directly. The bit
        // is raised under the lock before the pass is requested, so the scheduled pass sees it.
        if (25 == variableId) {
            this.mViewModel = (com.gallatia.mobile.ui.stockdetail.StockDetailViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the favItemList LiveData; only fieldId 0, a whole-value change, raises
        // bit 0x1.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewModelFavItemListGetValue = null;
        androidx.lifecycle.LiveData viewModelFavItemList = null;
        com.gallatia.mobile.ui.stockdetail.StockDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.favItemList
                    viewModelFavItemList = viewModel.getFavItemList();
                }
                // Registering null drops any observer left on an earlier list.
                updateLiveDataRegistration(0, viewModelFavItemList);

                if (viewModelFavItemList != null) {
                    // read viewModel.favItemList.getValue()
                    viewModelFavItemListGetValue = (java.util.List) viewModelFavItemList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for every dirty bit, so setFavItems also receives null when there is no view
            // model, no list or no value yet. For example, after invalidateAll with mViewModel
            // unset, dirty is 0x4 and the call gets null.
            com.gallatia.mobile.utils.binding.BindingAdapters.setFavItems(this.recyclerView, viewModelFavItemListGetValue);
        }
    }

    // Bit set of bindings that still have to be evaluated.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
