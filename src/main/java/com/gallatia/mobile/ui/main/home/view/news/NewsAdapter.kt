/*
 * Shows HomeItem.News entries as NewsViewHolder rows through a ListAdapter. A bind only hands the
 * item to the binding. The click handler is attached once, when the holder is created.
 */
package com.gallatia.mobile.ui.main.home.view.news

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.gallatia.mobile.ui.base.view.banner.DispatchingClickListener
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter
import com.gallatia.mobile.ui.main.home.data.HomeItem

class NewsAdapter(val clickListener: HomeItemAdapter.Callback) : ListAdapter<HomeItem.News, NewsViewHolder>(
    object : DiffUtil.ItemCallback<HomeItem.News>() {
        // Every news entry counts as the same item; the contents decide whether it is rebound.
        override fun areItemsTheSame(oldItem: HomeItem.News, newItem: HomeItem.News): Boolean = HomeItem.News::class == HomeItem.News::class
        override fun areContentsTheSame(oldItem: HomeItem.News, newItem: HomeItem.News): Boolean = oldItem == newItem
    }
) {
    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.binding.run {
            // Each bind only swaps the data, because the listener is already in place from
            // creation.
            setNews(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder = NewsViewHolder(parent).apply {
        // One listener serves the holder for its whole life. It receives the holder itself rather
        // than a fixed position, along with this adapter and 5.
        binding.root.setOnClickListener(DispatchingClickListener(this@NewsAdapter, 5, this))
    }
}
