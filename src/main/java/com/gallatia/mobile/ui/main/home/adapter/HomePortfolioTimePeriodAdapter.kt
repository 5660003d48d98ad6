/*
 * Shows the portfolio's selectable time periods in a strip that HomeItemAdapter lays out
 * horizontally. Each HomeItem.PortfolioTimePeriod is bound into its own layout, and a tap is
 * reported as a position through Callback. Items come in through ListAdapter's list submission and
 * are compared by the diff rules below.
 */
package com.gallatia.mobile.ui.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderHomePortfolioTimePeriodItemBinding
import com.gallatia.mobile.ui.main.home.data.HomeItem

class HomePortfolioTimePeriodAdapter(val callback: Callback): ListAdapter<HomeItem.PortfolioTimePeriod, HomePortfolioTimePeriodAdapter.ViewHolder>(object : DiffUtil.ItemCallback<HomeItem.PortfolioTimePeriod>() {
    override fun areContentsTheSame(oldItem: HomeItem.PortfolioTimePeriod, newItem: HomeItem.PortfolioTimePeriod): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: HomeItem.PortfolioTimePeriod, newItem: HomeItem.PortfolioTimePeriod): Boolean {
        // Compares the class with itself, so every old and new pair counts as the same item and
        // only areContentsTheSame decides whether a row is redrawn.
        return (HomeItem.PortfolioTimePeriod::class.java == HomeItem.PortfolioTimePeriod::class.java)
    }
}) {

    interface Callback {
        fun onTimePeriodSelected(period: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.holder_home_portfolio_time_period_item,
            parent,
            false
        )
    )

    // The click listener is replaced on each bind and reports the position this row had when it
    // was bound, which HomeItemAdapter forwards as the selected period.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) as HomeItem.PortfolioTimePeriod
        holder.binding.timePeriod = item
        holder.binding.root.setOnClickListener {
            callback.onTimePeriodSelected(position)
        }
    }

    class ViewHolder(val binding: HolderHomePortfolioTimePeriodItemBinding) : RecyclerView.ViewHolder(binding.root)
}
