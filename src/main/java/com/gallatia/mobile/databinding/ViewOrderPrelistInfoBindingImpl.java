/*
 * Shows the order's prelist figures. From the view model it takes a prelist LiveData that feeds
 * four labels and a Boolean LiveData that drives the visibility of the root ConstraintLayout.
 * Setting the view model marks both dirty. executeBindings then fetches each LiveData, registers
 * it again in its observable slot and reads its current value. When either LiveData later emits,
 * onFieldChange marks only that part dirty, so the next pass updates just the labels or just the
 * visibility.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.order.OrderViewModel;
import com.gallatia.mobile.utils.binding.BindingAdapters;

public class ViewOrderPrelistInfoBindingImpl extends ViewOrderPrelistInfoBinding {

    /**
     * Views that have ids but no bindings get slots 5 to 9, so mapBindings sizes its array at 10
     * and still finds them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.tvTurnoverTitle, 6);
        sViewsWithIds.put(R.id.tvVolumeTitle, 7);
        sViewsWithIds.put(R.id.tvNoTrTitle, 8);
        sViewsWithIds.put(R.id.tvLotTitle, 9);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView0;

    public ViewOrderPrelistInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the mapped views so that they are looked up only once.
    private ViewOrderPrelistInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots don't follow label order: label1 is slot 4, label2 slot 3, label3 slot 1 and
        // label4 slot 2. Slot 0 is the root ConstraintLayout.
        super(bindingComponent, root
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderViewModel viewModel = mViewModel;
        boolean viewModelIsShowPrelistInfoValue = false;
        String viewModelPrelistInfoLotName = null;
        String viewModelPrelistInfoTrade = null;
        String viewModelPrelistInfoVol = null;
        String viewModelPrelistInfoLot = null;

        // Dirty bits: 0x1 prelist data, 0x2 visibility, 0x4 view model, 0x8 everything.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers prelist data, view model or full refresh. Example: the prelist
            // LiveData emits and onChangePrelistLiveData sets 0x1. Since 0x1 & 0xd is non-zero
            // while 0x1 & 0xe is zero, only the labels are redone.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelPrelistLiveData = null;
                if (viewModel != null) {
                    viewModelPrelistLiveData = viewModel.getPrelistViewData();
                }
                // Registers slot 0 again on whatever LiveData is current. With a null view model
                // this passes null and drops the old observer. A LiveData is only observed once
                // the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelPrelistLiveData);
                OrderViewModel.PrelistViewData viewModelPrelistLiveDataValueData = null;
                if (viewModelPrelistLiveData != null) {
                    viewModelPrelistLiveDataValueData = (OrderViewModel.PrelistViewData) viewModelPrelistLiveData.getValue();
                }

                // With no view model, or no value yet, all four strings stay null and the labels
                // are given null text.
                if (viewModelPrelistLiveDataValueData != null) {
                    viewModelPrelistInfoTrade = viewModelPrelistLiveDataValueData.getNoOfTransaction();
                    viewModelPrelistInfoLotName = viewModelPrelistLiveDataValueData.getTurnover();
                    viewModelPrelistInfoVol = viewModelPrelistLiveDataValueData.getVolume();
                    viewModelPrelistInfoLot = viewModelPrelistLiveDataValueData.getLotSize();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelIsShowPrelistInfo = null;
                if (viewModel != null) {
                    viewModelIsShowPrelistInfo = viewModel.isShowPreListBar();
                }
                updateLiveDataRegistration(1, viewModelIsShowPrelistInfo);
                Boolean viewModelIsShowPrelistInfoGetValue = null;
                if (viewModelIsShowPrelistInfo != null) {
                    viewModelIsShowPrelistInfoGetValue = (Boolean) viewModelIsShowPrelistInfo.getValue();
                }
                // safeUnbox turns a missing value into false, so the container gets false until
                // the LiveData holds true.
                viewModelIsShowPrelistInfoValue = ViewDataBinding.safeUnbox(viewModelIsShowPrelistInfoGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView0, viewModelIsShowPrelistInfoValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // label1 gets the turnover, label2 the lot size, label3 the number of transactions and
            // label4 the volume.
            TextViewBindingAdapter.setText(this.label1, viewModelPrelistInfoLotName);
            TextViewBindingAdapter.setText(this.label2, viewModelPrelistInfoLot);
            TextViewBindingAdapter.setText(this.label3, viewModelPrelistInfoTrade);
            TextViewBindingAdapter.setText(this.label4, viewModelPrelistInfoVol);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 falls within both masks, so a full pass refreshes both the labels and the
            // visibility.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true makes the base class request a rebind; returning false means the
                // change is ignored.
                return onChangePrelistLiveData(fieldId);
            case 1 :
                // Field id 0 means the whole observable changed.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onChangePrelistLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model causes both LiveDatas to be fetched and
            // registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 25 is the id setViewModel announces; any other id returns false.
        if (25 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
