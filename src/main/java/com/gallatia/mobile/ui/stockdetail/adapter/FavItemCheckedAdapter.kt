/*
 * Shows each FavItem as a checkable row labelled with its watch list name and checked when isFav,
 * and attaches a FavItemClickListener built from this adapter, the row position and the item.
 * Callers fill items directly, and nothing in this class calls a notify method.
 */
package com.gallatia.mobile.ui.stockdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderStockDetailFavItemBinding
import com.gallatia.mobile.ui.stockdetail.data.FavItem
import listeners.FavItemClickListener

class FavItemCheckedAdapter() :
        RecyclerView.Adapter<FavItemCheckedAdapter.ViewHolder>() {
    /**
     * Backing list for getItemCount and onBindViewHolder. Callers change it in place, so the
     * RecyclerView only sees a change after a notify call.
     */
    val items = ArrayList<FavItem>()
    /**
     * Reassigned on every onCreateViewHolder, so it only holds the most recently inflated row
     * binding.
     */
    lateinit var binding : HolderStockDetailFavItemBinding


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            val item = items[position]
            // Inside with(holder), binding resolves to the holder's own binding, not the adapter
            // field, so each row updates its own view.
            binding.checkedTextView.text = item.watchList.name
            binding.checkedTextView.isChecked = item.isFav
            // The listener keeps the position from bind time. It stays accurate only while the
            // list does not shift without a rebind.
            val listener = FavItemClickListener(this@FavItemCheckedAdapter, position, item)
            binding.checkedTextView.setOnClickListener(listener)
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        binding = HolderStockDetailFavItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    class ViewHolder(val binding: HolderStockDetailFavItemBinding) : RecyclerView.ViewHolder(binding.root)

}
