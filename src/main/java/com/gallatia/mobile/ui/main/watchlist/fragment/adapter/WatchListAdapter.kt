/*
 * Drives the watchlist list from a list of WatchListData rows: each row type picks a layout, and
 * data binding fills it with the row and the shared Callback. Diffing treats any two rows of the
 * same class as the same item and always reports a change payload, so changed rows are rebound
 * through the payload path of onBindViewHolder. That path rebinds only the item on stock rows and
 * does a full bind on other rows. Each view holder gets its long-click listener or chart setup
 * once, when it is created.
 */
package com.gallatia.mobile.ui.main.watchlist.fragment.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderWatchListStockLiteBinding
import com.gallatia.mobile.databinding.HolderWatchListStockLiteMoreBinding
import com.gallatia.mobile.databinding.ViewEtnetHolderBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.base.view.ETNetPowerByView
import com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData

class WatchListAdapter(val callback: Callback) : DataBoundListAdapter<WatchListData>(
    object : DiffUtil.ItemCallback<WatchListData>() {
        /**
         * Only the row class is compared, so two stock rows with different pid values count as the
         * same item, and a reordered list shows as in-place content changes rather than moves.
         */
        override fun areItemsTheSame(oldItem: WatchListData, newItem: WatchListData): Boolean {
            return oldItem::class.java == newItem::class.java
        }

        override fun areContentsTheSame(oldItem: WatchListData, newItem: WatchListData): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: WatchListData, newItem: WatchListData): Any? {
            // Any non-null payload makes onBindViewHolder take the partial path instead of a full
            // rebind.
            return "normal"
        }

    }
) {

    // Receives every user action from the rows; the single instance is passed to each binding as
    // BR.callback.
    interface Callback {
        fun onBuyClick(pid: String)
        fun onRowClick(pid: String)
        fun onSellClick(pid: String)
        fun onAddClick()
        fun onItemLongClick(view: View, item: WatchListData.StockLiteItem)
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return when (val data = getItem(position)) {
            is WatchListData.StockLiteItem -> {
                R.layout.holder_watch_list_stock_lite
            }
            is WatchListData.AddItem -> {
                R.layout.holder_watch_list_stock_add_item
            }
            is WatchListData.EtNetItem -> {
                R.layout.view_etnet_holder
            }
            else -> {
                -1
            }
        }
    }

    override fun bind(holder: DataBoundViewHolder, position: Int) {
        val binding = holder.binding

        when (binding) {
            is ViewEtnetHolderBinding -> {
                val etNetItem = getItem(position) as WatchListData.EtNetItem
                binding.setCaseInput(ETNetPowerByView.ViewCaseInput(ETNetPowerByView.ViewCase.WATCHLIST, etNetItem.isRealTime))
                binding.setIndex(etNetItem.bgColor)
            }
        }

        // data binding variable ids of the item and the callback
        binding?.setVariable(BR.item, getItem(position))
        binding?.setVariable(BR.callback, callback)
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a first or full bind, so the item and the callback are both
        // set.
        if (payloads.isEmpty()) {
            bind(holder, position)
            return
        }

        val binding = holder.binding
        when (binding) {
            is HolderWatchListStockLiteBinding -> {
                (getItem(position) as? WatchListData.StockLiteItem)?.let {
                    // Only the item is refreshed here; the callback set during the earlier full
                    // bind stays on the binding.
                    binding.setItem(it)
                }
            }
            else -> {
                bind(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        when (val binding = holder.binding) {
            is HolderWatchListStockLiteBinding -> {
                // The position is read when the click happens, so the listener stays correct after
                // rows move, and NO_POSITION skips holders that are being removed.
                binding.rootLayout.setOnLongClickListener { view ->
                    val position = holder.adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        (getItem(position) as? WatchListData.StockLiteItem)?.let {
                            callback.onItemLongClick(view, it)
                        }
                    }
                    // Returning true consumes the long press.
                    true
                }
            }

            is HolderWatchListStockLiteMoreBinding -> {
                binding.chart.apply {
                    // Shows a loading text while the chart has no data.
                    setNoDataText(context.getString(R.string.common_loading_dot))
                    setNoDataTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDark))
                }
            }
        }

        return holder
    }
}
