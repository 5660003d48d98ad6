/*
 * Turns a list of MoreViewItem rows into data-bound views for a RecyclerView. Each item's subclass
 * picks a layout, and bind sets the item on that layout's binding under BR.item. It then attaches
 * click listeners chosen by the generated binding type, each given the adapter and an index. The
 * diff callback passed to DataBoundListAdapter compares old and new rows when the list changes.
 */
package com.gallatia.mobile.ui.main.more.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import app.more.MoreItemBindingClickListener
import app.more.MoreItemClickListener

import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderMoreDeviceItemBinding
import com.gallatia.mobile.databinding.HolderMoreExpandItemBinding
import com.gallatia.mobile.databinding.HolderMoreItemBinding
import com.gallatia.mobile.databinding.HolderMoreSwitchItemBinding
import com.gallatia.mobile.databinding.HolderMoreTitleBinding
import com.gallatia.mobile.databinding.HolderMoreTopBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.main.more.data.MoreViewItem

class MoreItemAdapter(
    val callback: Callback
) : DataBoundListAdapter<MoreViewItem>(object: DiffUtil.ItemCallback<MoreViewItem>() {

    /**
     * Items match only when every data-class field is equal, so a row whose flag or text changes
     * is treated as removed and reinserted rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: MoreViewItem, newItem: MoreViewItem) =
        oldItem == newItem

    /**
     * DiffUtil asks this only for pairs already judged the same item, and such pairs are equal, so
     * the class check always holds for them.
     */
    override fun areContentsTheSame(oldItem: MoreViewItem, newItem: MoreViewItem) =
        oldItem.javaClass == newItem.javaClass

}) {

    // Events the owning screen receives from rows: an Action with a Boolean value, or the tapped
    // device row.
    interface Callback {
        fun onActionClicked(action: MoreViewItem.Action, value: Boolean)
        fun onDeviceClicked(deviceItem: MoreViewItem.DeviceManagerDevice)
    }

    // The when is an expression over the sealed MoreViewItem, so adding a subclass fails to
    // compile until it gets a layout here.
    override fun getLayoutIdForPosition(position: Int) =
        when (getItem(position)) {
            is MoreViewItem.Top -> R.layout.holder_more_top
            is MoreViewItem.Title -> R.layout.holder_more_title
            is MoreViewItem.Item -> R.layout.holder_more_item
            is MoreViewItem.ExpandItem -> R.layout.holder_more_expand_item
            is MoreViewItem.SwitchItem -> R.layout.holder_more_switch_item
            is MoreViewItem.DeviceManagerTitle -> R.layout.holder_more_device_title
            is MoreViewItem.DeviceManagerDevice -> R.layout.holder_more_device_item
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun bind(holder: DataBoundViewHolder, position: Int) {
        holder.binding?.apply {
            // binding variable id of the item in every holder layout
            setVariable(BR.item, getItem(position))
            // The generated binding class follows the layout picked in getLayoutIdForPosition;
            // title rows, including the device manager title, get no listener.
            when(this) {
                is HolderMoreTitleBinding -> {}
                is HolderMoreTopBinding -> {
                    // Each Top label maps to a fixed action (see MoreItemClickListener).
                    notificationLayout.setOnClickListener(MoreItemClickListener(this@MoreItemAdapter, 0))
                    settingLabel.setOnClickListener(MoreItemClickListener(this@MoreItemAdapter, 1))
                    leftLabel.setOnClickListener(MoreItemClickListener(this@MoreItemAdapter, 2))
                    rightLabel.setOnClickListener(MoreItemClickListener(this@MoreItemAdapter, 3))
                }
                // The row listeners read the bound item when clicked, so the action follows
                // whatever item was last bound to this holder.
                is HolderMoreItemBinding ->
                    root.setOnClickListener(MoreItemBindingClickListener(this, this@MoreItemAdapter, 0))

                is HolderMoreExpandItemBinding ->
                    root.setOnClickListener(MoreItemBindingClickListener(this, this@MoreItemAdapter, 1))

                // Clicks land on the mask view over the switch.
                is HolderMoreSwitchItemBinding ->
                    maskView.setOnClickListener(MoreItemBindingClickListener(this, this@MoreItemAdapter, 2))

                is HolderMoreDeviceItemBinding ->
                    statusView.setOnClickListener(MoreItemBindingClickListener(this, this@MoreItemAdapter, 3))
            }
        }
    }
}
