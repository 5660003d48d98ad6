/*
 * Backs an editable watch-list RecyclerView whose rows all bind from the public items list. A
 * row's remove button and a swipe both go through onSwiped, which deletes the entry and notifies
 * the removal. Touches on a row's drag icon go to a TouchDragListener built with this adapter and
 * that holder, and reorders arrive in onItemMoved. Callers that change items directly must send
 * their own notify calls.
 */
package com.gallatia.mobile.ui.wathlistedit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderWatchListEditBinding
import com.gallatia.mobile.ui.base.recyclerview.SwipeAndDragHelper
import com.gallatia.mobile.ui.wathlistedit.data.WatchListEditItem
import listener.TouchDragListener

class WatchListEditAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeAndDragHelper.ActionCompletionContract {

    interface Callback {

        fun onRemoveClick(item: WatchListEditItem)
    }

    val items = ArrayList<WatchListEditItem>()

    lateinit var itemTouchHelper: ItemTouchHelper

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is ItemViewHolder -> {
            val item = items[position]
            holder.binding.setItem(item)
            // The callback looks the item up with indexOf at click time rather than keeping the
            // bound position, because removals and moves shift rows after binding: in [A, B, C],
            // once A is removed, B sits at 0, not at its bound 1. The equality used is data-class
            // equality, so among equal items the first is removed, and an item already gone yields
            // -1 and is skipped.
            holder.binding.setCallback(object : Callback {
                override fun onRemoveClick(item: WatchListEditItem) {
                    items.indexOf(item)
                            .takeIf { it >= 0 }
                            ?.let { onSwiped(it) }
                }
            })
        }
        else -> {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.holder_watch_list_edit,
                parent,
                false,
                null
        )
        return ItemViewHolder(binding as HolderWatchListEditBinding).also {
            it.binding.dragIcon.setOnTouchListener(TouchDragListener(this, it))
        }

    }

    class ItemViewHolder(val binding: HolderWatchListEditBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onSwiped(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Removing first shifts the later rows, so inserting at toPosition lands the item at its final
     * index: moving 0 to 2 in [A, B, C, D] gives [B, C, A, D].
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        val item = items[fromPosition].copy().copy()
        items.removeAt(fromPosition)
        items.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)
    }
}
