/*
 * Shows chart time-period options as clickable rows whose selection state comes from
 * StockChartSettingItem.TimePeriodItem. ListAdapter keys rows by period item and rebinds a row
 * only when its isSelected flag flips. Row taps go to an AdapterClickListener that carries this
 * adapter, the position and a fixed action id. The nested Callback declares how a chosen period is
 * reported as an Int.
 */
package com.gallatia.mobile.ui.stockdetail.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderStockChartSettingTimePeriodItemBinding
import com.gallatia.mobile.ui.debug.AdapterClickListener
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem

class ChartSettingTimePeriodAdapter(
    val callback: Callback
) : ListAdapter<StockChartSettingItem.TimePeriodItem, ChartSettingTimePeriodAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<StockChartSettingItem.TimePeriodItem>() {
        /**
         * Keying by item keeps each period on the same row when a new list is submitted.
         */
        override fun areItemsTheSame(
            oldItem: StockChartSettingItem.TimePeriodItem,
            newItem: StockChartSettingItem.TimePeriodItem
        ): Boolean = oldItem.item == newItem.item

        /**
         * Only isSelected is compared. Moving the selection from one period to another rebinds
         * just those two rows, and changes to other fields stay on screen until something else
         * rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: StockChartSettingItem.TimePeriodItem,
            newItem: StockChartSettingItem.TimePeriodItem
        ): Boolean = oldItem.isSelected == newItem.isSelected
    }
) {

    // The position is fixed at bind time, and the listener is replaced on every rebind.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            setTimePeriodItem(item)
            // the last argument picks which action the shared listener runs
            root.setOnClickListener(AdapterClickListener(this@ChartSettingTimePeriodAdapter, position, 6))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<HolderStockChartSettingTimePeriodItemBinding>(
            LayoutInflater.from(parent.context), R.layout.holder_stock_chart_setting_time_period_item, parent, false)
        return ViewHolder(binding)
    }

    // Reports a chosen period as an Int through a single method.
    interface Callback {
        fun onPeriodSelected(item: Int)
    }

    class ViewHolder(val binding: HolderStockChartSettingTimePeriodItemBinding) : RecyclerView.ViewHolder(binding.root)
}
