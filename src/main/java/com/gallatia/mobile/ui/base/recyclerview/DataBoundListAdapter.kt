package com.gallatia.mobile.ui.base.recyclerview

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

/**
 * A data-bound adapter over a list that [submitList] diffs against the current one with
 * [diffCallback] off the main thread, then applies as item change notifications.
 */
abstract class DataBoundListAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    BaseDataBoundListAdapter() {

    // AdapterListUpdateCallback turns each diff result into notify calls on this adapter.
    val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(diffCallback).build()
    )

    // The count and getItem both read the differ's current list, so they always agree with each
    // other.
    override fun getItemCount(): Int = differ.currentList.size

    /** A position outside 0 until [getItemCount] throws IndexOutOfBoundsException. */
    fun getItem(position: Int): T = differ.currentList[position]

    /** Replaces the list; a null list clears the adapter. */
    fun submitList(items: List<T>?) {
        differ.submitList(items)
    }
}
