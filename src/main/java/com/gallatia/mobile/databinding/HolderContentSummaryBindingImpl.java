/*
 * Binds a home content-summary card whose layout includes a loading-state layout as a child
 * binding. The summary and the callback each set a dirty bit: 0x1 for the summary, 0x2 for the
 * callback, and 0x4 for a full invalidation. executeBindings fills the date, title and content,
 * shows the loading child only while the summary is loading, and then runs the child's own
 * bindings. Invalidation and pending checks also reach into the child. A throttled click on the
 * content text sends the summary's URL to the callback.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.base.view.home.HomeTimeLabel;
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter;
import com.gallatia.mobile.ui.main.home.data.HomeItem;
import com.gallatia.mobile.utils.binding.BindingAdapters;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

import java.util.Date;

public class HolderContentSummaryBindingImpl extends HolderContentSummaryBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots hold the root, the five bound views and the view found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits under the view in slot 1, and its binding goes into slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"view_loading_state"}, 
            new int[] {5},
            new int[] { R.layout.view_loading_state});
        sViewsWithIds = new SparseIntArray();
        // ivStart takes slot 6 by id only and is not bound afterwards.
        sViewsWithIds.put(R.id.ivStart, 6);
    }
    public long mDirtyFlags = -1L;
    /**
     * The included loading-state binding. It is kept here so it can be invalidated, checked and
     * executed together with this card.
     */
    public final ViewLoadingStateBinding mboundView5;
    public final OnClickListener mCallback7;

    /**
     * Public entry point: mapBindings fills the seven slots and the private constructor below
     * receives them.
     */
    public HolderContentSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HolderContentSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (HomeTimeLabel) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.timeLabel.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView5 = (ViewLoadingStateBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView5);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Source id 1 identifies the single clickable view, tvContent.
        mCallback7 = new OnClickListener(this, 1);
        // Sets the full bit 0x4, so the first pass fills the texts and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so the first rebind also refreshes the included layout.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child keeps the whole card pending even when this binding's bits are clear.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            // Id 16 goes through setContentSummary, which sets bit 0x1.
            setContentSummary((HomeItem.ContentSummary) variable);
        }
        else if (5 == variableId) {
            // Id 5 stores the callback inline with bit 0x2. No view depends on that bit, since the
            // click handler reads mCallback directly.
            this.mCallback = (HomeItemAdapter.Callback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setContentSummary(HomeItem.ContentSummary ContentSummary) {
        // Bit 0x1 plus the 0x5 mask in executeBindings makes the next pass reread all four summary
        // fields.
        this.mContentSummary = ContentSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset under the lock so bits set during this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // contentSummary
        HomeItem.ContentSummary contentSummary = mContentSummary;
        // contentSummary.isLoading
        boolean contentSummaryIsLoading = false;
        // contentSummary.title
        String contentSummaryTitle = null;
        // contentSummary.date
        Date contentSummaryDate = null;
        // contentSummary.descShort
        String contentSummaryDescShort = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null summary leaves loading false and the texts and date null. The card is
                // then cleared, and the loading view is passed false.
                if (contentSummary != null) {
                    contentSummaryIsLoading = contentSummary.isLoading();
                    contentSummaryTitle = contentSummary.getTitle();
                    contentSummaryDate = contentSummary.getDate();
                    contentSummaryDescShort = contentSummary.getDescShort();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The date is given to a binding adapter rather than set as text, so the label decides
            // how a null date is shown.
            BindingAdapters.setTimeLabelDate(this.timeLabel, contentSummaryDate);
            // Visibility is applied to the included layout's root, not to a view of this layout.
            BindingAdapters.setVisibleOrGone(this.mboundView5.getRoot(), contentSummaryIsLoading);
            TextViewBindingAdapter.setText(this.tvContent, contentSummaryDescShort);
            TextViewBindingAdapter.setText(this.tvTitle, contentSummaryTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation. Clicks are throttled by the adapter.
            ViewThrottleBindingAdapter.setThrottledClickListener(this.tvContent, mCallback7);
        }
        // The child runs after this binding's views are set, so its visibility and content update
        // in the same pass.
        executeBindingsOn(mboundView5);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId) {
        // contentSummary
        HomeItem.ContentSummary contentSummary = mContentSummary;
        // callback
        HomeItemAdapter.Callback callback = mCallback;

        // The callback and summary are read at click time, and a click is ignored if either is
        // null.
        if (callback != null) {
            // contentSummary != null
            boolean contentSummaryJavaLangObjectNull = false;

            contentSummaryJavaLangObjectNull = (contentSummary) != (null);
            if (contentSummaryJavaLangObjectNull) {

                // Only the URL varies: both flags are always passed as false.
                callback.onUrlClick(contentSummary.getUrl(), false, false);
            }
        }
    }
}
