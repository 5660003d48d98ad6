/*
 * Shows a list of strings as tappable text rows, drawing the row at selectedIndex in bold and
 * reporting a tap by its position to the Delegate. items and selectedIndex are plain properties
 * with no change notification, so they must be set before the adapter is attached, or be followed
 * by a notify call, for the rows to reflect them.
 */
package com.gallatia.mobile.ui.order.balloon

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gallatia.mobile.android.prod.R

class ButtonItemAdapter(
    val delegate: ButtonItemAdapter.Delegate
) : RecyclerView.Adapter<ButtonItemAdapter.ViewHolder>() {
    var items: List<String> = mutableListOf()
    var selectedIndex = 0

    fun interface Delegate {
        fun onItemSelected(index: Int)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = this.items[position]
        holder.root.findViewById<TextView>(R.id.btnItem).apply {
            setTypeface(if (position == selectedIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            text = item
            setOnClickListener {
                // The position captured here is the index at bind time and is not looked up again
                // when the click happens.
                this@ButtonItemAdapter.delegate.onItemSelected(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.view_order_balloon_list_item, parent, false))
    }

    class ViewHolder(val root: View) : RecyclerView.ViewHolder(root)
}
