/*
 * Holds the data binding for one IPO stock row, inflating it from holder_ipo_stock inside the
 * parent.
 */
package com.gallatia.mobile.ui.main.home.view.ipostock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderIpoStockBinding

class IPOStockViewHolder(val binding: HolderIpoStockBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Passes false for attachToRoot because RecyclerView attaches the row itself.
     */
    constructor(parent: ViewGroup) : this(DataBindingUtil.inflate<HolderIpoStockBinding>(LayoutInflater.from(parent.context), R.layout.holder_ipo_stock, parent, false))
}
