/*
 * Renders the stock detail screen as one list of StockContentItem variants. getLayoutIdForPosition
 * picks a layout per variant, and DataBoundListAdapter does the inflation. onCreateViewHolder does
 * one-time setup for each new holder: it configures charts, a horizontal time period selector and
 * tab clicks, and sends events to the two callbacks given at construction. bind fills the few
 * bindings that need explicit values and gives every other layout the item and callback as data
 * binding variables.
 */
package com.gallatia.mobile.ui.stockdetail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.databinding.HolderAnnounceDisclaimerBinding
import com.gallatia.mobile.databinding.HolderChartMainBinding
import com.gallatia.mobile.databinding.HolderChartTechBinding
import com.gallatia.mobile.databinding.HolderStockDetailChartControllerBinding
import com.gallatia.mobile.databinding.HolderStockDetailMoreAnnounceEmptyTitleBinding
import com.gallatia.mobile.databinding.HolderStockDetailMoreInfoItemBinding
import com.gallatia.mobile.databinding.HolderStockDetailMoreTitleTabsBinding
import com.gallatia.mobile.databinding.ViewEtnetHolderBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.base.view.chart.KLineCombinedChart
import com.gallatia.mobile.ui.stockdetail.data.MoreTabsEnum
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.ChartSettingTimePeriodAdapter

class StockContentItemListAdapter constructor(
	val callback: Callback?,
	val chartCallback: KLineCombinedChart.Callback?
) : DataBoundListAdapter<StockContentItem>(object : DiffUtil.ItemCallback<StockContentItem>() {
	/**
	 * Items match by class alone, so two MoreItem entries count as the same identity. Differences
	 * between them only show through the equality check below.
	 */
	override fun areItemsTheSame(oldItem: StockContentItem, newItem: StockContentItem): Boolean =
		oldItem.javaClass == newItem.javaClass

	/**
	 * Relies on StockContentItem's equals. When it returns false, the row is rebound.
	 */
	override fun areContentsTheSame(oldItem: StockContentItem, newItem: StockContentItem): Boolean = oldItem == newItem
}) {
	// Only onTimePeriodSelected and onMoreTabSelected are called directly here. The whole callback
	// is also handed to generic layouts as a binding variable in bind.
	interface Callback {
		fun onMoreInfoClick()
		fun onChartSettingClick()
		fun onTimePeriodSelected(period: StockChartSetting.TimePeriod)
		fun onMoreTabSelected(tab: MoreTabsEnum)
		fun onTextSelected(text: String)
	}

	// The when has no else branch, so it must cover every StockContentItem subtype. A new subtype
	// needs a layout branch here.
	override fun getLayoutIdForPosition(position: Int): Int {
		return when (getItem(position)) {
			is StockContentItem.ChartControllerBar -> R.layout.holder_stock_detail_chart_controller
			is StockContentItem.MainChart -> R.layout.holder_chart_main
			is StockContentItem.TechChart -> R.layout.holder_chart_tech
			is StockContentItem.OrderTitle -> R.layout.holder_stock_detail_today_order_title
			is StockContentItem.OrderItem -> R.layout.holder_stock_detail_today_order_item
			is StockContentItem.MoreTitle -> R.layout.holder_stock_detail_more_info_title
			is StockContentItem.MoreTitleTabs -> R.layout.holder_stock_detail_more_title_tabs
			is StockContentItem.MoreItem -> R.layout.holder_stock_detail_more_info_item
			is StockContentItem.ETNetRemarkView -> R.layout.view_etnet_holder
			is StockContentItem.MoreAnnounceTitle -> R.layout.holder_stock_detail_more_announce_title
			is StockContentItem.MoreAnnounceEmptyTitle -> R.layout.holder_stock_detail_more_announce_empty_title
			is StockContentItem.MoreAnnounceItem -> R.layout.holder_stock_detail_more_announce_item
			is StockContentItem.AnnounceDisclaimer -> R.layout.holder_announce_disclaimer
		}
	}

	// Runs once per created holder. Chart setup and listeners set here persist across every later
	// bind of that holder.
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
		val holder = super.onCreateViewHolder(parent, viewType)
		when (holder.binding) {
			is HolderChartMainBinding -> {
				val chart = holder.binding.chart
				chart.initUI(true)
				chart.callback = chartCallback
			}
			is HolderChartTechBinding -> {
				val chart = holder.binding.chart
				chart.initUI(false)
				// The tech chart hides x-axis labels, forces exactly three right-axis labels and
				// rescales its y range to the visible data.
				chart.xAxis.setDrawLabels(false)
				chart.axisRight.setLabelCount(3, true)
				chart.isAutoScaleMinMaxEnabled = true
				chart.callback = chartCallback
			}
			is HolderStockDetailChartControllerBinding -> {
				holder.binding.run {
					recyclerView.layoutManager =
						LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
					recyclerView.adapter =
						ChartSettingTimePeriodAdapter(object : ChartSettingTimePeriodAdapter.Callback {
							override fun onPeriodSelected(position: Int) {
								// The row position is used as an enum ordinal, so row 0 maps to
								// the first TimePeriod. The time period adapter's row order must
								// match TimePeriod.values(), or the wrong period is sent or the
								// index goes out of bounds.
								val period = StockChartSetting.TimePeriod.values()[position]
								callback?.onTimePeriodSelected(period)
							}
						})
					// Keeps the horizontal selector from passing scroll gestures to the enclosing
					// list.
					recyclerView.isNestedScrollingEnabled = false

					// With no animator, no change animation runs when the selected period row
					// updates.
					recyclerView.itemAnimator = null
				}
			}
			is HolderStockDetailMoreTitleTabsBinding -> {
				holder.binding.run {
					// The right tab maps to Announce and the left tab to Info.
					rightTab.setOnClickListener { callback?.onMoreTabSelected(MoreTabsEnum.Announce) }
					leftTab.setOnClickListener { callback?.onMoreTabSelected(MoreTabsEnum.Info) }
				}
			}
		}
		return holder
	}

	override fun bind(holder: DataBoundViewHolder, position: Int) {
		val binding = holder.binding
		when (binding) {
			is HolderStockDetailMoreInfoItemBinding -> {
				val item = getItem(position) as StockContentItem.MoreItem
				val context = binding.root.context
				binding.apply {
					// a is an optional string resource id. For example, when a is set and c is
					// true the title is that text followed by "*", and when a is null the title is
					// empty.
					title.text = item.a?.let { id ->
						buildString {
							append(context.getString(id))
							if (item.c) {
								append("*")
							}
						}
					} ?: ""
					value.text = item.b
				}
			}

			is ViewEtnetHolderBinding -> {
				val item = getItem(position) as StockContentItem.ETNetRemarkView
				binding.apply {
					setCaseInput(item.a)
					setIndex(item.b)
				}
			}

			is HolderAnnounceDisclaimerBinding -> {
				binding.tvText.text = (getItem(position) as StockContentItem.AnnounceDisclaimer).a
			}

			is HolderStockDetailMoreAnnounceEmptyTitleBinding -> {
				// The divider of the empty announce title is made visible on every bind.
				binding.divider.visibility = View.VISIBLE
			}

			else -> {
				// Fallback for all other layouts. binding is nullable here, so both variables are
				// skipped when it is null.
				binding?.setVariable(BR.item, getItem(position))
				binding?.setVariable(BR.callback, callback)
			}
		}
	}
}
