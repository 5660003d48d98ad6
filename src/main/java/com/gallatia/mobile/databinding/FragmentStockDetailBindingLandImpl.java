/*
 * Binds the stock detail layout of FragmentStockDetailBindingLandImpl to a StockDetailViewModel:
 * price, change and change percent text with colours from a StockTopInfoData value, a content
 * list, the title text, a status label's visibility, and fixed settings on an included etnet
 * layout. It follows the same dirty-bit cycle as FragmentStockDetailBindingImpl, with its own
 * layout of bits: 0x80 for the view model and 0x100 for full invalidation. executeBindings
 * snapshots and clears the flags, re-reads and re-registers each LiveData whose bit is set, writes
 * the views, then runs the included binding's pending bindings.
 */
package com.gallatia.mobile.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel;
import com.gallatia.mobile.ui.stockdetail.data.StockTopInfoData;
import com.gallatia.mobile.utils.PriceUtils;
import com.gallatia.mobile.utils.binding.BindingAdapters;

import java.util.List;

/**
 * Binding whose buttons, share image, swipe refresh layout, motionStartBinding and
 * loadingStateBinding slots are passed as null, so its methods touch only the etnet child among
 * the included bindings.
 */
public class FragmentStockDetailBindingLandImpl extends FragmentStockDetailBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // A single include places view_etnet from root slot 0 at bindings slot 7 of a 9-slot
        // array; topBarLayout is looked up by id into slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[]{"view_etnet"},
            new int[]{7}, new int[]{com.gallatia.mobile.android.prod.R.layout.view_etnet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.topBarLayout, 8);
    }

    /* dirty flags
        0x1L: loadingStateBinding
        0x2L: motionStartBinding
        0x4L: viewModel.getTopInfoData()
        0x8L: viewModel.isSuspended()
        0x10L: etnetBinding
        0x20L: viewModel.isLoading()
        0x40L: viewModel.getTitleData()
        0x80L: viewModel
        0x100L: everything invalidated
    */
    public long mDirtyFlags = -1L;

    public FragmentStockDetailBindingLandImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStockDetailBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 7 local observable field ids, 0 to 6, for onFieldChange.
        super(bindingComponent, root, 7
            , null
            , null
            , null
            , null
            , null
            , null
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ViewEtnetBinding) bindings[7]
            , null
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags that identified these views while mapBindings ran.
        this.contentList.setTag(null);
        this.priceText.setTag(null);
        this.changeText.setTag(null);
        this.volumeText.setTag(null);
        this.statusText.setTag(null);
        this.turnoverText.setTag(null);
        setContainedBinding(this.etNetBinding);
        setRootTag(root);
        // Starts fully dirty: invalidateAll sets 0x100, and every mask in executeBindings includes
        // it, among them the 0x100-only check that applies etnet's fixed settings.
        invalidateAll();
    }

    /**
     * etNetBinding is the only included binding invalidated with it, since the other child slots
     * are null here.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        this.etNetBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit is set here or the etnet child still has pending bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.etNetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.etNetBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots 2, 3, 5 and 6 are registered in executeBindings for getTopInfoData, isSuspended,
     * isLoading and getTitleData, and slot 6 is handled inline with bit 0x40. Bits 0x1, 0x2 and
     * 0x10 from slots 0, 1 and 4 are in none of executeBindings' masks.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeLoadingStateBinding(fieldId);
        case 1 :
            return onChangeMotionStartBinding(fieldId);
        case 2 :
            return onChangeTopInfoData(fieldId);
        case 3 :
            return onChangeTradingFlagData(fieldId);
        case 4 :
            return onChangeEtnetBinding(fieldId);
        case 5 :
            return onChangeMediatorData(fieldId);
        case 6 :
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            return false;
        default :
            return false;
        }
    }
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
     * Bit 0x4 triggers recomputing the price, change and percent text and their colours.
     */
    public final boolean onChangeTopInfoData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives the statusText visibility.
     */
    public final boolean onChangeTradingFlagData(int fieldId) {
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
    /**
     * Bit 0x20 marks the isLoading LiveData, whose value feeds the content list.
     */
    public final boolean onChangeMediatorData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, as in FragmentStockDetailBindingImpl, so bits set
        // during the pass schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StockDetailViewModel viewModel = this.viewModel;
        SpannableString viewModelTitleDataValue = null;
        String viewModelTopInfoDataLastPrice;
        int changePercentColor;
        String formattedChange;
        List viewModelMediatorDataValue;
        boolean tradingFlag;
        int changeColor;
        String formattedChangePercent;

        // 0x1ec is the union of 0x4, 0x8, 0x20, 0x40, 0x80 and 0x100; with none set, every local
        // defaults and no view is written.
        if ((dirtyFlags & 0x1ecL) != 0L) {
            // Example: a top-info update sets 0x4; 0x4 & 0x184 is nonzero, so this block runs,
            // while 0x4 & 0x188, 0x4 & 0x1a0 and 0x4 & 0x1c0 are zero, so nothing else is
            // recomputed.
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData viewModelTopInfoData;
                if (viewModel != null) {
                    viewModelTopInfoData = viewModel.getTopInfoData();
                } else {
                    viewModelTopInfoData = null;
                }
                updateLiveDataRegistration(2, viewModelTopInfoData);
                StockTopInfoData viewModelTopInfoDataValue;
                if (viewModelTopInfoData != null) {
                    viewModelTopInfoDataValue = (StockTopInfoData) viewModelTopInfoData.getValue();
                } else {
                    viewModelTopInfoDataValue = null;
                }
                double changePercent;
                double change;
                // A null LiveData or value gives zero change and percent and a null price, so the
                // change texts show PriceUtils' formatting of 0.0 and the colours come from
                // getChangeColor with 0.0.
                if (viewModelTopInfoDataValue != null) {
                    changePercent = viewModelTopInfoDataValue.getChangePercent();
                    change = viewModelTopInfoDataValue.getChange();
                    viewModelTopInfoDataLastPrice = viewModelTopInfoDataValue.getNominal();
                } else {
                    changePercent = 0.0;
                    change = 0.0;
                    viewModelTopInfoDataLastPrice = null;
                }
                formattedChangePercent = PriceUtils.formatSignedPercent(changePercent);
                // Change and percent each get their own colour, computed from their own value with
                // the root view's context.
                changePercentColor = PriceUtils.getChangeColor(getRoot().getContext(), changePercent);
                formattedChange = PriceUtils.formatSignedChange(change);
                changeColor = PriceUtils.getChangeColor(getRoot().getContext(), change);
            } else {
                viewModelTopInfoDataLastPrice = null;
                formattedChange = null;
                formattedChangePercent = null;
                changeColor = 0;
                changePercentColor = 0;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData viewModelTradingFlagData;
                if (viewModel != null) {
                    viewModelTradingFlagData = viewModel.isSuspended();
                } else {
                    viewModelTradingFlagData = null;
                }
                updateLiveDataRegistration(3, viewModelTradingFlagData);
                // safeUnbox maps a null value to false, so statusText is passed false when the
                // flag is absent.
                tradingFlag = ViewDataBinding.safeUnbox(viewModelTradingFlagData != null ? (Boolean) viewModelTradingFlagData.getValue() : null);
            } else {
                tradingFlag = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData viewModelMediatorData;
                if (viewModel != null) {
                    // The LiveData from isLoading() is observed on slot 5, and its value is read
                    // as a List for the content list.
                    viewModelMediatorData = viewModel.isLoading();
                } else {
                    viewModelMediatorData = null;
                }
                updateLiveDataRegistration(5, viewModelMediatorData);
                if (viewModelMediatorData != null) {
                    viewModelMediatorDataValue = (List) viewModelMediatorData.getValue();
                } else {
                    viewModelMediatorDataValue = null;
                }
            } else {
                viewModelMediatorDataValue = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData viewModelTitleData;
                if (viewModel != null) {
                    viewModelTitleData = viewModel.getTitleData();
                } else {
                    viewModelTitleData = null;
                }
                updateLiveDataRegistration(6, viewModelTitleData);
                if (viewModelTitleData != null) {
                    viewModelTitleDataValue = (SpannableString) viewModelTitleData.getValue();
                }
            }
        } else {
            viewModelTopInfoDataLastPrice = null;
            formattedChangePercent = null;
            viewModelMediatorDataValue = null;
            formattedChange = null;
            viewModelTitleDataValue = null;
            tradingFlag = false;
            changePercentColor = 0;
            changeColor = 0;
        }
        // Each view is written only when one of its source bits is set, so the list is left
        // untouched by title or status changes.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            BindingAdapters.setStockContentItems(this.contentList, viewModelMediatorDataValue);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, viewModelTopInfoDataLastPrice);
            TextViewBindingAdapter.setText(this.changeText, formattedChange);
            this.changeText.setTextColor(changeColor);
            // volumeText receives the formatted change percent and its colour.
            TextViewBindingAdapter.setText(this.volumeText, formattedChangePercent);
            this.volumeText.setTextColor(changePercentColor);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.statusText, tradingFlag);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(this.turnoverText, viewModelTitleDataValue);
        }
        // Only full invalidation (0x100) sets etnet's highlighted to false and extraVisible to
        // true; a new view model alone does not reset them.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.etNetBinding.setHighlighted(Boolean.FALSE);
            this.etNetBinding.setExtraVisible(Boolean.TRUE);
        }
        // Runs the child's pending pass right away, after its variables have been set above.
        this.etNetBinding.executePendingBindings();
    }

    /**
     * Marks bit 0x80 and notifies observers of the viewModel property before scheduling the
     * rebind.
     */
    @Override
    public final void setViewModel(StockDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // 25 is the binding id of the viewModel variable
        notifyPropertyChanged(25);
        requestRebind();
    }
    /**
     * Accepts only variable id 25; for any other id it returns false and leaves the binding
     * unchanged.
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
