/*
 * Shows chart settings as one list of mixed rows: titles, a graph grid, a horizontal time-period
 * strip, indicator switches and indicator value lists, each row kind with its own layout. Rows
 * holding their own lists get a nested adapter once, when the holder is created. Every row and
 * nested-list event goes to the single Callback passed in. Click listeners find the item by the
 * holder's position at click time, so a recycled holder reports the row it now shows.
 */
package com.gallatia.mobile.ui.stockdetail.dialog.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.databinding.HolderStockChartSettingGraphBinding
import com.gallatia.mobile.databinding.HolderStockChartSettingIndicatorTitleBinding
import com.gallatia.mobile.databinding.HolderStockChartSettingIndicatorValueListBinding
import com.gallatia.mobile.databinding.HolderStockChartSettingTimePeriodBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.stockdetail.data.StockChartSettingItem

class StockChartSettingAdapter(
        private val callback: Callback?
) : DataBoundListAdapter<StockChartSettingItem>(
        object : DiffUtil.ItemCallback<StockChartSettingItem>() {
            /**
             * Items match by subclass alone, so DiffUtil pairs any two rows of the same kind. For
             * example, two IndicationTitle rows for different indicators count as the same item,
             * and only the equality check in areContentsTheSame decides whether a row is rebound.
             */
            override fun areItemsTheSame(oldItem: StockChartSettingItem, newItem: StockChartSettingItem): Boolean = oldItem::class.java == newItem::class.java
            override fun areContentsTheSame(oldItem: StockChartSettingItem, newItem: StockChartSettingItem): Boolean = oldItem == newItem
        }
) {
    // Graph and indicator-value events reach this interface straight from the nested adapters.
    // Time-period events pass through a small wrapper, and switch and title clicks come from
    // listeners set in onCreateViewHolder.
    interface Callback {
        fun onGraphSelected(position: Int)
        fun onTimePeriodSelected(position: Int)
        fun onIndicatorTitleClicked(indicator: StockChartSetting.Indicator)
        fun onIndicatorValueChanged(indicatorValue: StockChartSetting.IndicatorValue, value: Double)
        fun onIndicatorSettingClicked(indicator: StockChartSetting.Indicator)
        fun onIndicatorToggled(indicator: StockChartSetting.Indicator, isChecked: Boolean)
    }

    // The when has no else branch, so adding a StockChartSettingItem kind without a layout here
    // will not compile.
    override fun getLayoutIdForPosition(position: Int): Int {
        return when(getItem(position)) {
            is StockChartSettingItem.UITitle -> R.layout.holder_stock_chart_setting_title
            is StockChartSettingItem.IndicationTitle -> R.layout.holder_stock_chart_setting_indicator_title
            is StockChartSettingItem.GraphItemList -> R.layout.holder_stock_chart_setting_graph
            is StockChartSettingItem.TimePeriodList -> R.layout.holder_stock_chart_setting_time_period
            is StockChartSettingItem.IndicationValueList -> R.layout.holder_stock_chart_setting_indicator_value_list
        }
    }

    // Setup runs once per holder, not per bind, so nested adapters and listeners survive
    // recycling. UITitle holders match no branch and get no extra setup.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            when(val binding = binding) {
                is HolderStockChartSettingGraphBinding -> {
                    binding.recyclerView.apply {
                        layoutManager = GridLayoutManager(parent.context, 4)
                        adapter = ChartSettingGraphAdapter(callback)
                        // Without an item animator, nested selection changes redraw without change
                        // animations.
                        itemAnimator = null
                    }
                }
                is HolderStockChartSettingTimePeriodBinding -> {
                    binding.recyclerView.apply {
                        layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                        // The nested adapter has its own callback type, so this object converts a
                        // period tap into onTimePeriodSelected with the same position.
                        adapter = ChartSettingTimePeriodAdapter(object : ChartSettingTimePeriodAdapter.Callback {
                            override fun onPeriodSelected(position: Int) {
                                callback?.onTimePeriodSelected(position)
                            }
                        })
                        itemAnimator = null
                    }
                }
                is HolderStockChartSettingIndicatorTitleBinding -> {
                    binding.switchView.setOnClickListener {
                        val position = bindingAdapterPosition
                        // The position is NO_POSITION while the row is being removed or the layout
                        // is pending, and a click then is ignored.
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        val item = getItem(position)
                        if (item is StockChartSettingItem.IndicationTitle) {
                            // The adapter sends the requested state and leaves the item unchanged:
                            // an item with isSelected false reports true.
                            callback?.onIndicatorToggled(item.indicator, !item.isSelected)
                        }
                    }
                }
                is HolderStockChartSettingIndicatorValueListBinding -> {
                    binding.apply {
                        recyclerView.apply {
                            layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
                            adapter = ChartSettingIndicatorValueListAdapter(callback)
                            itemAnimator = null
                            // Turning off nested scrolling keeps this inner vertical list from
                            // scrolling apart from the outer settings list.
                            isNestedScrollingEnabled = false
                        }
                        titleView.setOnClickListener {
                            val position = bindingAdapterPosition
                            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                            val item = getItem(position)
                            if (item is StockChartSettingItem.IndicationValueList) {
                                callback?.onIndicatorTitleClicked(item.indicator)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bind(holder: DataBoundViewHolder, position: Int) {
        // This is the only per-position work, and rebinding swaps just these two variables. Both
        // calls are skipped when the holder has no binding.
        holder.binding?.setVariable(BR.item, getItem(position))
        holder.binding?.setVariable(BR.callback, callback)
    }
}
