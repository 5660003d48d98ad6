/*
 * Wraps the inflated recent-stock row binding in a RecyclerView holder; the ViewGroup constructor
 * inflates the binding itself, so callers pass only the parent.
 */
package com.gallatia.mobile.ui.main.trade.recentstock

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderTradeRecentStockBinding

class RecentStockViewHolder(
    val binding : HolderTradeRecentStockBinding
) : RecyclerView.ViewHolder(binding.root) {

    constructor(
        view: ViewGroup
    ) : this(
        binding = inflateBinding(view)
    )
}

private fun inflateBinding(
    parent: ViewGroup
) : HolderTradeRecentStockBinding {
    // The parent supplies layout params, while attachToRoot false leaves adding the view to
    // RecyclerView.
    return DataBindingUtil.inflate(
        LayoutInflater.from(parent.context),
        R.layout.holder_trade_recent_stock,
        parent,
        false
    )
}
