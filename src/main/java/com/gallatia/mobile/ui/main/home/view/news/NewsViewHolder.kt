/*
 * Holds the data binding for one home news row, inflating it from holder_home_news into the parent
 * without attaching it.
 */
package com.gallatia.mobile.ui.main.home.view.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderHomeNewsBinding

class NewsViewHolder(val binding: HolderHomeNewsBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Uses the parent's context so the inflated layout picks up the parent's theme.
     */
    constructor(parent: ViewGroup) : this(DataBindingUtil.inflate<HolderHomeNewsBinding>(LayoutInflater.from(parent.context), R.layout.holder_home_news, parent, false))
}
