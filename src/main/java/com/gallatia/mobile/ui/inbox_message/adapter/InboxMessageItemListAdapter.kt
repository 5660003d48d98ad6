package com.gallatia.mobile.ui.inbox_message.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderInboxMessageItemBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.inbox_message.data.InboxMessageItem

class InboxMessageItemListAdapter(private val callback: Callback) :
    DataBoundListAdapter<InboxMessageItem>(
        object : DiffUtil.ItemCallback<InboxMessageItem>() {
            /**
             * Rows are matched by id, so an edited message with the same id is updated in place
             * instead of being removed and re-inserted.
             */
            override fun areItemsTheSame(
                oldItem: InboxMessageItem,
                newItem: InboxMessageItem,
            ): Boolean = oldItem.id == newItem.id

            /**
             * Timestamp, message, isRead, type, detail and isClickable are compared, so a change
             * to any of them rebinds the row.
             */
            override fun areContentsTheSame(
                oldItem: InboxMessageItem,
                newItem: InboxMessageItem,
            ): Boolean = oldItem.timestamp == newItem.timestamp && oldItem.message == newItem.message &&
                oldItem.isRead == newItem.isRead && oldItem.type == newItem.type &&
                oldItem.detail == newItem.detail && oldItem.isClickable == newItem.isClickable
        },
    ) {
    // Every position uses one layout, so the list has a single view type.
    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.holder_inbox_message_item
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DataBoundViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)

        if (holder.binding is HolderInboxMessageItemBinding) {
        }

        return holder
    }

    override fun bind(
        holder: DataBoundViewHolder,
        position: Int,
    ) {
        // data binding variable ids for the item and the callback
        holder.binding?.apply {
            // setVariable binds nothing for an id the binding does not declare.
            setVariable(BR.item, getItem(position))
            setVariable(BR.callback, callback)
        }
    }

    interface Callback {
        fun onItemClick(item: InboxMessageItem)
    }
}
