/*
 * Wraps the data binding for one recommended stock row, inflated from holder_recommend_stock
 * within the parent.
 */
package com.gallatia.mobile.ui.main.home.view.recommendstock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderRecommendStockBinding

class RecommendStockViewHolder(val binding: HolderRecommendStockBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Inflates with attachToRoot false, leaving it to RecyclerView to attach the row.
     */
    constructor(parent: ViewGroup) : this(DataBindingUtil.inflate<HolderRecommendStockBinding>(LayoutInflater.from(parent.context), R.layout.holder_recommend_stock, parent, false))
}
