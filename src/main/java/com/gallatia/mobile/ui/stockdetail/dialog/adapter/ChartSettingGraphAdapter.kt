/*
 * Renders chart graph choices as clickable rows and diffs lists of StockChartSettingItem.GraphItem
 * through ListAdapter, so only rows that differ are rebound. Each bound row gets an
 * AdapterClickListener that carries this adapter, the row position and a fixed action id.
 */
package com.gallatia.mobile.ui.stockdetail.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderStockChartSettingGraphItemBinding
import com.gallatia.mobile.ui.debug.AdapterClickListener
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem

class ChartSettingGraphAdapter(
    val callback: StockChartSettingAdapter.Callback?
) : ListAdapter<StockChartSettingItem.GraphItem, ChartSettingGraphAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<StockChartSettingItem.GraphItem>() {
        /**
         * Identity is the runtime class alone, so two items of the same GraphItem subclass count
         * as the same row. A new list with the same classes in the same order therefore produces
         * only content checks.
         */
        override fun areItemsTheSame(
            oldItem: StockChartSettingItem.GraphItem,
            newItem: StockChartSettingItem.GraphItem
        ): Boolean = oldItem::class.java == newItem::class.java

        /**
         * Uses equals(), so a row is rebound whenever the items compare unequal.
         */
        override fun areContentsTheSame(
            oldItem: StockChartSettingItem.GraphItem,
            newItem: StockChartSettingItem.GraphItem
        ): Boolean = oldItem == newItem
    }
) {

    // The position is captured when the row binds, and each rebind replaces the previous click
    // listener with a new one.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            setGraphItem(item)
            // the last argument picks which action the shared listener runs
            root.setOnClickListener(AdapterClickListener(this@ChartSettingGraphAdapter, position, 5))
        }
    }

    // Inflates with attachToRoot set to false because RecyclerView attaches the row view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<HolderStockChartSettingGraphItemBinding>(
            LayoutInflater.from(parent.context), R.layout.holder_stock_chart_setting_graph_item, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: HolderStockChartSettingGraphItemBinding) : RecyclerView.ViewHolder(binding.root)
}
