/*
 * Binds an order-list date heading whose root TextView shows the String from an OrderItem.Title.
 * setVariable marks bit 0 and invalidateAll marks bit 1, and each is followed by requestRebind.
 * executeBindings clears the flags under the lock and sets the text when either bit was set.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.ui.orderList.fragment.data.OrderItem;

public class HolderOrderDateTextBindingImpl extends HolderOrderDateTextBinding  {

    // bit 0: title changed, bit 1: everything invalidated
    public long mDirtyFlags;

    public HolderOrderDateTextBindingImpl(Object bindingComponent, View root, TextView dateView) {
        super(bindingComponent, root, dateView);
    }

    /** One TextView slot for the date; holder_traded_date_text repeats this shape. */
    public HolderOrderDateTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // All bits are set first; invalidateAll below then narrows the value to 0x2.
        mDirtyFlags = -1L;
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 is the only variable: it stores the title, marks bit 0 and schedules a rebind,
        // while any other id returns false.
        if (16 == variableId) {
            this.title = (OrderItem.Title) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItem.Title title = this.title;
        String titleTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null title leaves the text null.
                if (title != null) {
                    // read title.title
                    titleTitle = title.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text matches what the view
            // already shows, so rebinding the same date does not reset the view. A null value
            // counts as matching an empty view.
            TextViewBindingAdapter.setText(this.dateView, titleTitle);
        }
    }
}
