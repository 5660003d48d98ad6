/*
 * Shows portfolio rows in a data-bound RecyclerView list, picking a layout for each PortfolioItem
 * subtype and binding the item and the shared callback into it. The diff callback treats rows of
 * the same subtype as the same item and sends a fixed payload for any content change. Stock rows
 * then only refresh their item variable on a partial rebind, while every other row runs the full
 * bind. Special-cased bindings get extra setup in bind, and a chart binding gets its placeholder
 * text once, at creation.
 */
package com.gallatia.mobile.ui.main.portfolio.adapter

import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderAnnounceDisclaimerBinding
import com.gallatia.mobile.databinding.HolderPortfolioStockLiteBinding
import com.gallatia.mobile.databinding.HolderPortfolioStockLiteMoreBinding
import com.gallatia.mobile.databinding.ViewEtnetHolderBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.base.view.ETNetPowerByView
import com.gallatia.mobile.ui.main.portfolio.data.PortfolioItem

class PortfolioStockAdapter(
        val callback: Callback
) : DataBoundListAdapter<PortfolioItem>(
        object : DiffUtil.ItemCallback<PortfolioItem>() {
            override fun areItemsTheSame(oldItem: PortfolioItem, newItem: PortfolioItem): Boolean {
                // Identity is by subtype alone, so any two StockLite rows match, and a difference
                // between them becomes a content change rather than a removal plus an insertion.
                return oldItem::class.java == newItem::class.java
            }

            override fun areContentsTheSame(oldItem: PortfolioItem, newItem: PortfolioItem): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: PortfolioItem, newItem: PortfolioItem): Any? {
                // A non-null payload for every changed pair routes updates into the payload branch
                // of onBindViewHolder and lets the default item animator reuse the existing holder
                // instead of cross-fading.
                return "payload"
            }
        }
) {
    interface Callback {
        fun onMoreClick(pid: String)

        fun onAnnounceClick(pid: String)

        fun onLinkClick(link: String)
    }

    // The when is exhaustive over the sealed class, so adding a subtype fails to compile until it
    // gets a layout here.
    override fun getLayoutIdForPosition(position: Int): Int {
        return when (getItem(position)) {
            is PortfolioItem.StockLite -> R.layout.holder_portfolio_stock_lite
            is PortfolioItem.CashBalance -> R.layout.holder_portfolio_cash_top
            is PortfolioItem.CashCCYAmount -> R.layout.holder_portfolio_cash_item
            is PortfolioItem.EtNetRemark -> R.layout.view_etnet_holder
            is PortfolioItem.AnnounceDisclaimer -> R.layout.holder_announce_disclaimer
        }
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a first bind or a full rebind.
        if (payloads.isEmpty()) {
            bind(holder, position)
        } else {
            val dataBinding = holder.binding
            if (dataBinding is HolderPortfolioStockLiteBinding) {
                // The cast holds because only StockLite maps to holder_portfolio_stock_lite, and
                // the callback set earlier by the full bind is kept.
                dataBinding.setItem(getItem(position) as PortfolioItem.StockLite)
            } else {
                bind(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        return super.onCreateViewHolder(parent, viewType).also {
            val dataBinding = it.binding
            // A chart in this binding shows the loading text and colour as its no-data message
            // until data is set.
            if (dataBinding is HolderPortfolioStockLiteMoreBinding) {
                dataBinding.chart.apply {
                    setNoDataText(context.getString(R.string.common_loading_dot))
                    setNoDataTextColor(ContextCompat.getColor(context, R.color.colorSecondaryDark))
                }
            }
        }
    }

    // The full bind applies type-specific setup first, then sets the item and callback variables
    // on every binding; layouts that lack these variables ignore them.
    override fun bind(holder: DataBoundViewHolder, position: Int) {
        val dataBinding = holder.binding

        if (dataBinding is ViewEtnetHolderBinding) {
            val currItem = getItem(position) as PortfolioItem.EtNetRemark
            dataBinding.setCaseInput(
                    ETNetPowerByView.ViewCaseInput(
                            ETNetPowerByView.ViewCase.PORTFOLIO,
                            currItem.isRealTime
                    )
            )
            // bgColor defaults to -1 when the item was built without one.
            dataBinding.setIndex(currItem.bgColor)
        }else if (dataBinding is HolderAnnounceDisclaimerBinding){
            val currItem = getItem(position) as PortfolioItem.AnnounceDisclaimer
            dataBinding.tvText.text = currItem.text
            // The text size is reapplied on each bind, so it overrides any size given in the
            // layout.
            dataBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 12f)
        }

        dataBinding?.setVariable(BR.item, getItem(position))
        dataBinding?.setVariable(BR.callback, callback)
    }
}
