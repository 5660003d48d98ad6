/*
 * Lists indicator parameters as editable numeric fields and pushes each edit that parses as a
 * number to StockChartSettingAdapter.Callback. Rows are keyed by their item and are rebound only
 * when their value changes. The text watcher is attached once per holder in onCreateViewHolder and
 * reads whichever IndicationValue is bound at that moment. Recycling a holder therefore sends its
 * edits to the new row without stacking extra watchers.
 */
package com.gallatia.mobile.ui.stockdetail.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderStockChartSettingIndicatorValueItemBinding
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem
import app.click.DispatchingClickListener

class ChartSettingIndicatorValueListAdapter(
    val callback: StockChartSettingAdapter.Callback?
) : ListAdapter<StockChartSettingItem.IndicationValue, ChartSettingIndicatorValueListAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<StockChartSettingItem.IndicationValue>() {
        /**
         * Keying rows by item means a new value for the same item updates that row in place.
         */
        override fun areItemsTheSame(
            oldItem: StockChartSettingItem.IndicationValue,
            newItem: StockChartSettingItem.IndicationValue
        ): Boolean = oldItem.item == newItem.item

        /**
         * Only value is compared, so changes to other IndicationValue fields do not cause a
         * rebind.
         */
        override fun areContentsTheSame(
            oldItem: StockChartSettingItem.IndicationValue,
            newItem: StockChartSettingItem.IndicationValue
        ): Boolean = oldItem.value == newItem.value
    }
) {

    // The clear button's listener is given the holder rather than the adapter.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            setIndicationValue(item)
            // the id picks which action the shared listener runs
            clearView.setOnClickListener(DispatchingClickListener(13, holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<HolderStockChartSettingIndicatorValueItemBinding>(
            LayoutInflater.from(parent.context), R.layout.holder_stock_chart_setting_indicator_value_item, parent, false)
        val holder = ViewHolder(binding)
        binding.valueEdit.apply {
            addTextChangedListener {
                // Text that does not parse is dropped. For example, "12.5" sends 12.5, while "" or
                // "abc" become null and send nothing, so clearing the field never reports a value.
                val doubleVal = it.toString().toDoubleOrNull()
                if(doubleVal != null) {
                    // Nothing is sent if no value is bound yet or the bound value has no item, and
                    // a null callback skips the call too.
                    holder.binding.indicationValue?.item?.let { indicatorValue ->
                        callback?.onIndicatorValueChanged(indicatorValue, doubleVal)
                    }
                }
            }
        }
        return holder
    }

    class ViewHolder(val binding: HolderStockChartSettingIndicatorValueItemBinding) : RecyclerView.ViewHolder(binding.root)
}
