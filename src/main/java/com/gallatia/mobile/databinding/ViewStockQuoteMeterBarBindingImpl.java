/*
 * Binds a QuoteMeterBarUI and a click listener onto a stock quote meter bar layout through Android
 * data binding. setData and setClickListener store their value, set dirty bit 0x1 or 0x2 under the
 * lock, and request a rebind. invalidateAll instead sets 0x4 for a full bind. executeBindings
 * later takes and clears the flags and touches only views whose inputs changed. Data-driven views
 * refresh on 0x1 or 0x4, the click listener on 0x2 or 0x4, and the dpToPx call only on 0x4. The
 * constructor maps seven views and ends with invalidateAll, so the first pass applies everything.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallatia.mobile.android.prod.R;

public class ViewStockQuoteMeterBarBindingImpl extends ViewStockQuoteMeterBarBinding {

    /**
     * Holds views that have an id but no binding expression; tvLastUpdateTitle takes slot 6 of the
     * seven-slot array built by mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLastUpdateTitle, 6);
    }

    public ViewStockQuoteMeterBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a seven-slot array, where slot 0 is the root
        // ConstraintLayout and slot 6 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ViewStockQuoteMeterBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameters, not slot order; slots 0
        // and 6 are not passed on.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Mapping is finished, so the tags used to locate these views are cleared.
        this.btnQuoteMeterNavigate.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvLastUpdateTime.setTag(null);
        this.tvQuoteMeterName.setTag(null);
        this.tvQuoteMeterPrice.setTag(null);
        this.tvQuoteMeterStatus.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings runs every branch, including the one-time
        // dpToPx call.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 or 0x2 bits, which is harmless because
                // each check (0x5, 0x6, 0x4) includes 0x4.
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
        // Ids 16 and 17 match the ids passed to notifyPropertyChanged in the two setters; any
        // other id returns false, so the caller knows it was not consumed.
        if (16 == variableId) {
            setData((com.gallatia.mobile.ui.stockdetail.data.QuoteMeterBarUI) variable);
        }
        else if (17 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setData(@Nullable com.gallatia.mobile.ui.stockdetail.data.QuoteMeterBarUI Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // There is no equality check, so setting the same object again still marks it dirty and
        // rebinds.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter running during
        // binding leaves fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataChangePercentage = null;
        com.gallatia.mobile.ui.stockdetail.data.QuoteMeterBarUI data = mData;
        android.graphics.drawable.Drawable dataChangeDrawable = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean dataIsPreRTMQuote = false;
        boolean dataIsIncrease = false;
        java.lang.String dataTimeStampString = null;
        java.lang.String statusText = null;
        boolean dataIsEtNet = false;
        android.graphics.drawable.Drawable statusDrawable = null;

        // 0x5 means the data bit 0x1 or the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // Flags come from isRealTime (status), isAllowToRealTime (fill and visibility) and
                // isEtNet (status visibility). With null data, strings stay null and booleans
                // false, so the status shows the delayed text with the yellow stroke and the
                // button gets the secondary-dark fill.
                if (data != null) {
                    // read data.changePercentage
                    dataChangePercentage = data.getQuoteMeter();
                    // read data.isPreRTMQuote
                    dataIsPreRTMQuote = data.isRealTime();
                    // read data.isEtNet
                    dataIsEtNet = data.isEtNet();
                    // read data.isIncrease
                    dataIsIncrease = data.isAllowToRealTime();
                    // read data.timeStampString
                    dataTimeStampString = data.getLastUpdateTime();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(dataIsPreRTMQuote) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(dataIsIncrease) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // status label: real-time snapshot or 15-minute delayed quote
                statusText = this.tvQuoteMeterStatus.getResources().getString(dataIsPreRTMQuote ? R.string.stock_quote_real_time_snapshot : R.string.stock_quote_delayed_15);
                // The stroke follows the same flag as the status text: true gives green, and
                // false, including null data, gives yellow.
                statusDrawable = dataIsPreRTMQuote ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvQuoteMeterStatus.getContext(), R.drawable.shape_green_stroke_radius5) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvQuoteMeterStatus.getContext(), R.drawable.shape_yellow_stroke_radius5);
                // The isAllowToRealTime value chooses the green or secondary-dark fill for the
                // navigate button.
                dataChangeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnQuoteMeterNavigate.getContext(), dataIsIncrease ? R.drawable.shape_green_radius5 : R.drawable.shape_secondary_dark_radius5);
        }
        // A listener-only change (0x2) skips this block, so the bound values stay instead of being
        // replaced by the null and false defaults above.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnQuoteMeterNavigate.setBackground(dataChangeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastUpdateTime, dataTimeStampString);
            // Name and price visibility both follow the isAllowToRealTime value; the status view
            // follows isEtNet.
            com.gallatia.mobile.utils.binding.BindingAdapters.isShow(this.tvQuoteMeterName, dataIsIncrease);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuoteMeterName, dataChangePercentage);
            com.gallatia.mobile.utils.binding.BindingAdapters.isShow(this.tvQuoteMeterPrice, dataIsIncrease);
            com.gallatia.mobile.utils.binding.BindingAdapters.isShow(this.tvQuoteMeterStatus, dataIsEtNet);
            this.tvQuoteMeterStatus.setBackground(statusDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuoteMeterStatus, statusText);
        }
        // 0x6 means the listener bit or a full rebind; a null listener is passed through as well.
        if ((dirtyFlags & 0x6L) != 0) {
            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.btnQuoteMeterNavigate, clickListener);
        }
        // Runs only after the constructor or invalidateAll, never on a plain data or listener
        // update.
        if ((dirtyFlags & 0x4L) != 0) {

            com.gallatia.mobile.utils.binding.BindingAdapters.dpToPx(this.tvQuoteMeterPrice, 12);
        }
    }
    // bit 0: data, bit 1: click listener, bit 2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
