/*
 * Wraps a data-bound attention-stock row. The secondary constructor inflates the layout from the
 * parent's context, so the adapter only needs to pass the parent.
 */
package com.gallatia.mobile.ui.main.home.view.attentionstock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderAttentionStockBinding

class AttentionStockViewHolder constructor(
    val binding: HolderAttentionStockBinding
) : RecyclerView.ViewHolder(binding.root) {
    constructor(
        parent: ViewGroup
    ) : this(
        DataBindingUtil.inflate<HolderAttentionStockBinding>(
            LayoutInflater.from(parent.context),
            R.layout.holder_attention_stock,
            parent, false
        )
    )
}
