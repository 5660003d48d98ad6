/*
 * Fills a RecyclerView with statement rows from a StatementListItem list. getItemViewType maps
 * each item to one of two layout ids, onCreateViewHolder builds the matching holder from that id,
 * and onBindViewHolder fills the holder from items[position]. Headings and the remark share the
 * remark layout and differ by remarkFlag and text. Real entries and the two not-found placeholders
 * share the entry layout, and only real entries report clicks to the Callback.
 */
package com.gallatia.mobile.ui.statement.adapter

import android.content.res.Resources
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderStatementItemBinding
import com.gallatia.mobile.databinding.HolderStatementRemarkItemBinding
import com.gallatia.mobile.ui.statement.data.StatementListItem

class StatementItemAdapter(private val resources: Resources, val callback: Callback) : RecyclerView.Adapter<StatementItemAdapter.ViewHolder>() {
    /**
     * Receives the tapped entry; it is bound only on StatementItem rows, never on placeholder or
     * remark rows.
     */
    interface Callback {
        fun onStatementItemClick(item: StatementListItem.StatementItem)
    }

    /**
     * Common base so onCreateViewHolder can return either holder kind through one adapter type.
     */
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Holder for item including title and/or contents.
     * */
    class ItemViewHolder(val resources: Resources, val binding: HolderStatementItemBinding, val callback: Callback) : ViewHolder(binding.root) {
        constructor(resources: Resources, parent: ViewGroup, callback: Callback) : this(resources, inflate(parent), callback)

        companion object {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            fun inflate(parent: ViewGroup): HolderStatementItemBinding =
                HolderStatementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            /**
             * id to identify entity type.
             * */
            val viewType = 0
        }
    }

    /**
     * Holder for remark messages.
     * */
    class RemarkItemViewHolder private constructor(val resources: Resources, val binding: HolderStatementRemarkItemBinding) :
        ViewHolder(binding.root) {
        constructor(resources: Resources, parent: ViewGroup) : this(resources, inflate(parent))

        companion object {
            fun inflate(parent: ViewGroup): HolderStatementRemarkItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.holder_statement_remark_item, parent, false)
        }
    }

    /**
     * Assigning a new list does not notify the RecyclerView; rows change only after the adapter is
     * told of it.
     */
    var items: List<StatementListItem> = emptyList()

    /**
     * One row per item; an empty list shows no rows (a count of 1 would read items[0]).
     */
    override fun getItemCount(): Int = items.size

    /**
     * Create viewType for RecyclerView Entity
     * */
    override fun getItemViewType(position: Int): Int = items[position].let {
        // View types are layout ids, which onCreateViewHolder uses directly; the when covers every
        // subclass of the sealed class, so a new subclass must be placed here before it compiles.
        when (it) {
            is StatementListItem.DailyTitleItem,
            is StatementListItem.MonthlyTitleItem,
            is StatementListItem.RemarkItem -> R.layout.holder_statement_remark_item
            is StatementListItem.StatementItem,
            is StatementListItem.NoDailyTitleItem,
            is StatementListItem.NoMonthlyTitleItem -> R.layout.holder_statement_item
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holder for item.
        if (holder is ItemViewHolder) {
            // Items are matched with === because the title and placeholder kinds are singleton
            // objects.
            val item = items[position]
            // handle no item found message
            if (item === StatementListItem.NoDailyTitleItem || item === StatementListItem.NoMonthlyTitleItem) {
                // A placeholder is shown by binding a made-up entry: position 0, the not-found
                // text and an empty id.
                holder.binding.statementItem = StatementListItem.StatementItem(
                    0,
                    SpannableString(holder.resources.getString(R.string.statement_search_not_found)),
                    ""
                )

                // don't set clickListener.
                holder.binding.root.isClickable = false
            } else if (item is StatementListItem.StatementItem) {
                // bind item for ui
                holder.binding.statementItem = item

                // set clickListener.
                holder.binding.root.run {
                    // Clickable is set back to true because a recycled holder may last have shown
                    // a placeholder, which turned it off.
                    isClickable = true
                    setOnClickListener { holder.callback.onStatementItemClick(item) }
                }
            } else {
                // Reached only if an item mapped to the entry layout is neither an entry nor a
                // placeholder, which getItemViewType rules out.
                throw RuntimeException("unexpected StatementListItem.")
            }
        }
        // Holder for remark.
        else if (holder is RemarkItemViewHolder) {
            val item = items[position]
            if (item === StatementListItem.DailyTitleItem) {
                // remarkFlag is true for the daily and monthly headings and false for the remark
                // row.
                holder.binding.remarkFlag = true
                holder.binding.remarkText = holder.resources.getString(R.string.statement_daily)
            } else if (item === StatementListItem.MonthlyTitleItem) {
                holder.binding.remarkFlag = true
                holder.binding.remarkText = holder.resources.getString(R.string.statement_monthly)
            } else if (item === StatementListItem.RemarkItem) {
                holder.binding.remarkFlag = false
                holder.binding.remarkText = holder.resources.getString(R.string.statement_remark)
            } else {
                throw RuntimeException("unexpected StatementListItem.")
            }
        }
    }

    /**
     * viewType is the layout id returned by getItemViewType; any other value throws at once.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = resources.let { res ->
        when (viewType) {
            R.layout.holder_statement_item -> ItemViewHolder(res, parent, callback)
            R.layout.holder_statement_remark_item -> RemarkItemViewHolder(res, parent)
            else -> throw RuntimeException("unexpected viewType.")
        }
    }
}
