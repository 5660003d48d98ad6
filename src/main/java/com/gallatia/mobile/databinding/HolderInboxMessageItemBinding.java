/*
 * Abstract binding for an inbox row that holds the message and the adapter callback as plain
 * fields. The subclass passes its own observed-field count and locates its views itself.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.inbox_message.adapter.InboxMessageItemListAdapter;
import com.gallatia.mobile.ui.inbox_message.data.InboxMessageItem;

public abstract class HolderInboxMessageItemBinding extends ViewDataBinding {

    public InboxMessageItem message;
    public InboxMessageItemListAdapter.Callback callback;

    public HolderInboxMessageItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
