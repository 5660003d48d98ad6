/*
 * Binds the order title row: the title's expanded state turns the ImageView by 180 degrees, and a
 * throttled click on that image calls onChartSettingClick on the callback. Setters OR a dirty bit
 * and request a rebind. executeBindings snapshots and clears the bits, rotates the image on a
 * title change or a full reset, and attaches the listener only on a full reset. The title TextView
 * is located, but nothing is bound to it.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.stockdetail.adapter.StockContentItemListAdapter;
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

public class HolderStockDetailTodayOrderTitleBindingImpl extends HolderStockDetailTodayOrderTitleBinding implements OnClickListener.Listener {

    /**
     * tvTitle is placed at slot 2 by id; slots 0 and 1, the root and the image, come from binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    // Dirty bits: 1 = order title, 2 = callback, 4 = initial binding.
    public long mDirtyFlags = -1L;
    public final OnClickListener mCallback2;

    public HolderStockDetailTodayOrderTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HolderStockDetailTodayOrderTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
        );
        TextView titleView = (TextView) bindings[2];
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This binding is the listener's target, with source id 1, which onItemClick ignores. The
        // listener is created once and attached on the first pass.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * executeBindings never tests bit 2, because the callback is only read at click time. Id 5
     * matches the id that setVariable routes here.
     */
    public final void setCallback(StockContentItemListAdapter.Callback callback) {
        this.mCallback = callback;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Read into a local so the check and the call use the same value. This click needs no
        // title, and a click before a callback is set is ignored.
        StockContentItemListAdapter.Callback callback = mCallback;
        if (callback != null) {
            callback.onChartSettingClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StockContentItem.OrderTitle orderTitle = mOrderTitle;
        // Mask 5 is bit 1 (title set) or bit 4 (reset). Example: a title with isExpanded true
        // gives rotation 180, while false or a null title leaves 0, so collapsing turns the arrow
        // back.
        long orderTitleDirty = dirtyFlags & 5L;
        int rotation = 0;
        if (orderTitleDirty != 0L) {
            boolean orderTitleIsExpanded;
            if (orderTitle != null) {
                orderTitleIsExpanded = orderTitle.isExpanded();
            } else {
                orderTitleIsExpanded = false;
            }
            if (orderTitleDirty != 0L) {
                dirtyFlags |= orderTitleIsExpanded ? 16L : 8L;
            }
            if (orderTitleIsExpanded) {
                rotation = 180;
            }
        }
        // Bit 4 only comes from invalidateAll, so the listener is attached once per reset, not on
        // each title change.
        if ((4L & dirtyFlags) != 0L) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.imageView, mCallback2);
        }
        // setRotation exists from API level 11, hence the guard. The angle is absolute, so
        // repeated passes do not add up.
        if ((dirtyFlags & 5L) != 0L && getBuildSdkInt() >= 11) {
            this.imageView.setRotation(rotation);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwriting drops bits 1 and 2, but bit 4 passes the rotation mask, so the current
            // title is applied again anyway.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 16 is the title and id 5 the callback; other ids return false.
        if (16 == variableId) {
            this.mOrderTitle = (StockContentItem.OrderTitle) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        } else {
            if (5 != variableId) {
                return false;
            }
            setCallback((StockContentItemListAdapter.Callback) variable);
        }
        return true;
    }
}
