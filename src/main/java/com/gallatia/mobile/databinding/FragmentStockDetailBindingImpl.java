/*
 * Binds the stock detail fragment layout to a StockDetailViewModel, wiring buy, sell and share
 * click listeners, the title text, and the visibility of a status label and an included loading
 * view. Each pending change is a bit in mDirtyFlags, set by setViewModel, by LiveData observers
 * through onFieldChange, or by invalidateAll, and each of these requests a rebind. executeBindings
 * then snapshots and clears the flags under the lock, re-reads only the LiveData whose bits are
 * set, pushes the values into views, and finally runs pending bindings on the two included
 * layouts.
 */
package com.gallatia.mobile.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.gallatia.mobile.ui.base.view.ScrollChildSwipeRefreshLayout;
import com.gallatia.mobile.ui.stockdetail.StockDetailClickListener;
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

/**
 * Binding whose contentList, priceText, changeText, volumeText and etNetBinding slots are passed
 * to the base as null, so no method here touches them.
 */
public class FragmentStockDetailBindingImpl extends FragmentStockDetailBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes view_loading_state at bindings slot 8, and slot 4 (the swipe
        // refresh layout) includes the motion-start layout at slot 7; the count 11 is the size of
        // the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0, new String[]{"view_loading_state"},
            new int[]{8}, new int[]{com.gallatia.mobile.android.prod.R.layout.view_loading_state});
        sIncludes.setIncludes(
            4, new String[]{"fragment_stock_detail_motion_start"},
            new int[]{7}, new int[]{com.gallatia.mobile.android.prod.R.layout.fragment_stock_detail_motion_start});
        // These two ids have no binding expressions, so they are only looked up by id and placed
        // in bindings slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.topBarLayout, 9);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.ivBack, 10);
    }

    /* dirty flags
        0x1L: loadingStateBinding
        0x2L: motionStartBinding
        0x4L: viewModel.isSuspended()
        0x8L: viewModel.isLoading()
        0x10L: etnetBinding
        0x20L: viewModel.getTitleData()
        0x40L: viewModel
        0x80L: everything invalidated
    */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and fills an 11-slot array from sIncludes and
     * sViewsWithIds, which the private constructor then unpacks into typed fields.
     */
    public FragmentStockDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStockDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable field ids, 0 to 5, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 6
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (FragmentStockDetailMotionStartBinding) bindings[7]
            , (ScrollChildSwipeRefreshLayout) bindings[4]
            , null
            , null
            , null
            , null
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , null
            , (ViewLoadingStateBinding) bindings[8]
            );
        // Clears the tags that identified these views while mapBindings ran.
        this.buyButton.setTag(null);
        this.sellButton.setTag(null);
        this.shareImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches the included bindings as children of this one; the second is attached below
        // once the loading binding is in place.
        setContainedBinding(this.motionStartBinding);
        this.swipeRefreshLayout.setTag(null);
        this.statusText.setTag(null);
        this.turnoverText.setTag(null);
        setContainedBinding(this.loadingStateBinding);
        setRootTag(root);
        // mDirtyFlags starts at -1, every bit set, and invalidateAll narrows it to 0x80, which
        // every mask tested in executeBindings includes, so the first pass writes every view.
        invalidateAll();
    }

    /**
     * Replaces any partial bits with the single everything bit 0x80 and invalidates both included
     * bindings, so all three redraw on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        this.motionStartBinding.invalidateAll();
        this.loadingStateBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only this binding's own flags are read under the lock; the included bindings are asked
     * outside it, and any one of the three reporting work makes this true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.motionStartBinding.hasPendingBindings()) {
            return true;
        }
        if (this.loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to both included bindings so their LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.motionStartBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps an observed slot to its dirty bit; slots 2, 3 and 5 are registered in executeBindings
     * for isSuspended, isLoading and getTitleData. Only fieldId 0, the all-properties id, counts,
     * and returning true asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeLoadingStateBinding(fieldId);
        case 1 :
            return onChangeMotionStartBinding(fieldId);
        case 2 :
            return onChangeTradingFlagData(fieldId);
        case 3 :
            return onChangeLoadingData(fieldId);
        case 4 :
            return onChangeEtnetBinding(fieldId);
        case 5 :
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        default :
            return false;
        }
    }
    /**
     * Bits 0x1, 0x2 and 0x10 set by slots 0, 1 and 4 appear in none of executeBindings' masks, so
     * they only make hasPendingBindings true.
     */
    public final boolean onChangeLoadingStateBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeMotionStartBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 drives the statusText visibility update.
     */
    public final boolean onChangeTradingFlagData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives the visibility of the included loading view.
     */
    public final boolean onChangeLoadingData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeEtnetBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and zero the flags together so that a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StockDetailViewModel viewModel = this.viewModel;
        SpannableString viewModelTitleDataValue = null;
        StockDetailClickListener shareClickListener;
        StockDetailClickListener sellClickListener;
        boolean loading;
        boolean tradingFlag;
        StockDetailClickListener buyClickListener;

        // 0xec is the union of every bit tested below; each later mask is a subset of it, so when
        // none is set, all locals default and no view is written.
        if ((dirtyFlags & 0xecL) != 0L) {
            // Listeners are re-read only when the view model changed (0x40) or on full
            // invalidation (0x80); a null view model clears all three.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                sellClickListener = viewModel.getButtonListener2();
                buyClickListener = viewModel.getButtonListener1();
                shareClickListener = viewModel.getButtonListener3();
            } else {
                sellClickListener = null;
                shareClickListener = null;
                buyClickListener = null;
            }
            // Example: an isSuspended change sets 0x4; 0x4 & 0xc4 is nonzero, so this block and
            // the statusText update run, while 0x4 & 0xc8 and 0x4 & 0xe0 are zero.
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData viewModelTradingFlagData;
                if (viewModel != null) {
                    viewModelTradingFlagData = viewModel.isSuspended();
                } else {
                    viewModelTradingFlagData = null;
                }
                // Moves the slot 2 observer to the current LiveData, or drops it when null, so
                // later value changes come back through onFieldChange case 2; safeUnbox turns a
                // null value into false.
                updateLiveDataRegistration(2, viewModelTradingFlagData);
                tradingFlag = ViewDataBinding.safeUnbox(viewModelTradingFlagData != null ? (Boolean) viewModelTradingFlagData.getValue() : null);
            } else {
                tradingFlag = false;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData viewModelLoadingData;
                if (viewModel != null) {
                    viewModelLoadingData = viewModel.isLoading();
                } else {
                    viewModelLoadingData = null;
                }
                // Same registration on slot 3, so a null view model or value leaves the loading
                // view passed false.
                updateLiveDataRegistration(3, viewModelLoadingData);
                loading = ViewDataBinding.safeUnbox(viewModelLoadingData != null ? (Boolean) viewModelLoadingData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData viewModelTitleData;
                if (viewModel != null) {
                    viewModelTitleData = viewModel.getTitleData();
                } else {
                    viewModelTitleData = null;
                }
                // Slot 5 is the one onFieldChange handles inline with bit 0x20; a null LiveData or
                // value leaves the title null.
                updateLiveDataRegistration(5, viewModelTitleData);
                if (viewModelTitleData != null) {
                    viewModelTitleDataValue = (SpannableString) viewModelTitleData.getValue();
                }
            }
        } else {
            buyClickListener = null;
            sellClickListener = null;
            loading = false;
            tradingFlag = false;
            shareClickListener = null;
            viewModelTitleDataValue = null;
        }
        // The share listener goes on both shareImage and turnoverText, and the view model is
        // forwarded to the motion-start layout in the same step.
        if ((dirtyFlags & 0xc0L) != 0L) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.buyButton, buyClickListener);
            ViewThrottleBindingAdapter.setThrottledClickListener(this.sellButton, sellClickListener);
            ViewThrottleBindingAdapter.setThrottledClickListener(this.shareImage, shareClickListener);
            this.motionStartBinding.setViewModel(viewModel);
            ViewThrottleBindingAdapter.setThrottledClickListener(this.turnoverText, shareClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.statusText, tradingFlag);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.turnoverText, viewModelTitleDataValue);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // Visibility is applied to the included layout's root view, not to a view of this
            // layout.
            BindingAdapters.setVisibleOrGone(this.loadingStateBinding.getRoot(), loading);
        }
        // Runs after this binding's own writes, so the motion-start layout binds with the view
        // model set above.
        executeBindingsOn(this.motionStartBinding);
        executeBindingsOn(this.loadingStateBinding);
    }

    /**
     * Marks bit 0x40 and notifies observers of the viewModel property; requestRebind schedules
     * executeBindings instead of running it now.
     */
    @Override
    public final void setViewModel(StockDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // 25 is the binding id of the viewModel variable
        notifyPropertyChanged(25);
        requestRebind();
    }
    /**
     * Only variable id 25 is accepted; any other id returns false and changes nothing, and a value
     * of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setViewModel((StockDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
