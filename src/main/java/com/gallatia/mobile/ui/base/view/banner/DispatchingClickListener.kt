package com.gallatia.mobile.ui.base.view.banner

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.inappweb.InAppWebActivity
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.ui.main.home.view.announce.AnnounceAdapter
import com.gallatia.mobile.ui.main.home.view.news.NewsAdapter
import com.gallatia.mobile.ui.main.trade.recentstock.RecentStockAdapter
import com.gallatia.mobile.ui.search.adapter.SearchItemAdapter

/**
 * A row click of a list adapter: kind picks the branch, and first and second are the adapter and
 * the view holder of that branch (in the order its caller passes them). A holder with no position
 * any more is ignored.
 */
class DispatchingClickListener(
    private val first: Any,
    private val kind: Int,
    private val second: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // In-app web page's share button: (activity, 2, stock pid); the stock's page (the
            // page's URL) goes to the system's chooser.
            2 -> {
                val activity = first as InAppWebActivity
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, activity.intent.getStringExtra("KEY_URL"))
                activity.startActivity(Intent.createChooser(send, null))
            }
            // Announcement row: (holder, 4, adapter).
            4 -> {
                val holder = first as DataBoundViewHolder
                val adapter = second as AnnounceAdapter
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                (adapter.getItem(position) as? HomeItem.AnnounceItem)?.let {
                    adapter.callback.onAnnounceClick(it)
                }
            }
            // News row: (adapter, 5, holder); the news page opens like a banner link.
            5 -> {
                val adapter = first as NewsAdapter
                val holder = second as RecyclerView.ViewHolder
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                adapter.clickListener.onUrlClick(adapter.currentList[position].targetUrl, false, false)
            }
            // Recently searched stock: (adapter, 6, holder).
            6 -> {
                val adapter = first as RecentStockAdapter
                val holder = second as RecyclerView.ViewHolder
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                adapter.onItemClick(adapter.currentList[position])
            }
            // Search result row: (holder, 7, adapter).
            7 -> {
                val holder = first as RecyclerView.ViewHolder
                val adapter = second as SearchItemAdapter
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                adapter.callback.onProductClick(adapter.items[position])
            }
        }
    }
}
