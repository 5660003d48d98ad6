/*
 * Tells DiffUtil how to compare portfolio-percent entries: two entries are the same item when
 * equal by ==, and have the same contents whenever both share one runtime class.
 */
package com.gallatia.mobile.ui.main.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.gallatia.mobile.ui.main.home.data.HomeItem

class PortfolioPercentDiffCallback : DiffUtil.ItemCallback<HomeItem.PortfolioPercent>() {
    override fun areItemsTheSame(
        oldItem: HomeItem.PortfolioPercent,
        newItem: HomeItem.PortfolioPercent
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: HomeItem.PortfolioPercent,
        newItem: HomeItem.PortfolioPercent
    ) = oldItem::class == newItem::class
}
