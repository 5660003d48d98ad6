/*
 * Shows FileItem entries in a data-bound list where every row uses a single layout. Each bind
 * passes the row's item and the shared callback to the binding, so the layout can send taps to
 * Callback.onItemClick.
 */
package com.gallatia.mobile.ui.cashdeposit.adpter

import android.view.ViewGroup
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderFileItemBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.cashdeposit.data.FileItem

class FileItemListAdapter(
    private val callback: Callback
) : DataBoundListAdapter<FileItem>(
    FileItemDiffCallback()
) {
    /**
     * The position is ignored because there is only one row type.
     */
    override fun getLayoutIdForPosition(position: Int): Int = R.layout.holder_file_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)

        if (viewHolder.binding is HolderFileItemBinding) {

        }

        return viewHolder
    }

    override fun bind(holder: DataBoundViewHolder, position: Int) {
        holder.binding?.run {
            setVariable(BR.item, getItem(position))
        }

        holder.binding?.run {
            setVariable(BR.callback, callback)
        }
    }

    /**
     * Implemented by the adapter's owner; one instance serves every row.
     */
    interface Callback {
        fun onItemClick(item: FileItem)
    }
}
