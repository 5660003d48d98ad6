package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.inbox_message.adapter.InboxMessageItemListAdapter;
import com.gallatia.mobile.ui.inbox_message.data.InboxMessageItem;

/**
 * Holds only the message and callback variables for an inbox row. The views are declared on the
 * subclass.
 */
public abstract class HolderInboxMessageItemBinding extends ViewDataBinding {

    public InboxMessageItem message;
    public InboxMessageItemListAdapter.Callback callback;

    public HolderInboxMessageItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

  public static HolderInboxMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_inbox_message_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderInboxMessageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderInboxMessageItemBinding bind(View view) {
    return (HolderInboxMessageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_inbox_message_item);
  }
}
