/*
 * Binds an InboxMessageItem to a row: message text, timestamp, timestamp colour by read state, and
 * whether the row accepts clicks. Setters mark bits in dirtyFlags and request a rebind, and
 * executeBindings clears them under the lock and updates the row. A click on the row goes through
 * the OnClickListener to onItemClick, which passes the current message to the adapter callback.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.inbox_message.adapter.InboxMessageItemListAdapter;
import com.gallatia.mobile.ui.inbox_message.data.InboxMessageItem;

public class HolderInboxMessageItemBindingImpl extends HolderInboxMessageItemBinding implements OnClickListener.Listener {

    public final OnClickListener clickListener;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView timeView;
    /**
     * Bit 1 marks a message change, bit 2 a callback change and bit 4 a full invalidate.
     * invalidateAll in the constructor replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1L;

    public HolderInboxMessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The base class takes no views, so this constructor calls super first and maps the three
        // slots itself.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        setRootTag(root);
        // Click handler with id 1, whose clicks land in onItemClick.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final InboxMessageItem message = this.message;
        String timeViewAndroidTextTimeViewSa = null;
        String titleViewAndroidTextTitle = null;
        boolean clickable = false;
        boolean messageRead = false;
        final int timeViewAndroidTextColorTimeViewColorR;
        // Mask 5 means message changed or a full invalidate. A null message leaves the row
        // unclickable, both texts null and the unread colour.
        if ((dirtyFlags & 5) != 0) {
            if (message != null) {
                messageRead = message.isRead();
                titleViewAndroidTextTitle = message.getMessage();
                clickable = message.isClickable();
                timeViewAndroidTextTimeViewSa = message.getTimestamp();
            }
            if ((dirtyFlags & 5) != 0) dirtyFlags |= messageRead ? 16 : 8;
            // A read message gets colorSecondaryDark and an unread one gets secondaryText.
            timeViewAndroidTextColorTimeViewColorR = (messageRead ? getColorFromResource(this.timeView, R.color.colorSecondaryDark) : getColorFromResource(this.timeView, R.color.secondaryText));
        } else {
            timeViewAndroidTextColorTimeViewColorR = 0;
        }
        if ((dirtyFlags & 5) != 0) {
            // setOnClickListener makes an Android view clickable, so setClickable must follow it
            // to turn clicks off for non-clickable messages.
            this.rootLayout.setOnClickListener(this.clickListener);
            this.rootLayout.setClickable(clickable);
            TextViewBindingAdapter.setText(this.titleView, titleViewAndroidTextTitle);
            TextViewBindingAdapter.setText(this.timeView, timeViewAndroidTextTimeViewSa);
            this.timeView.setTextColor(timeViewAndroidTextColorTimeViewColorR);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (this.dirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { this.dirtyFlags = 4; }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16: { message = (InboxMessageItem) variable; synchronized(this) {this.dirtyFlags |= 1;} notifyPropertyChanged(16); requestRebind(); return true; }
            // The callback changes only bit 2, which executeBindings does not check. onItemClick
            // reads the field at click time, so no rebind is needed.
            case 5: { setCallback((InboxMessageItemListAdapter.Callback) variable); return true; }
            default: return false;
        }
    }

    @Override
    public final void onItemClick(int variableId) {
        // variableId is ignored. The message is read at click time and may be null, and nothing
        // happens without a callback.
        final InboxMessageItem m = this.message;
        final InboxMessageItemListAdapter.Callback callback = this.callback;
        if (callback != null) {
            callback.onItemClick(m);
        }
    }

    public final void setCallback(InboxMessageItemListAdapter.Callback callback) {
        this.callback = callback;
        synchronized(this) { this.dirtyFlags |= 2; }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
