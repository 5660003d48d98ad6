/*
 * Spinner adapter over a copy of the given list, where null gives an empty list. Its drop-down
 * rows show each item's toString() on backgrounds that alternate between white and grey. The
 * closed spinner uses form_custom_spinner_view through ArrayAdapter, so only the drop-down rows
 * are built here.
 */
package com.gallatia.mobile.utils.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.gallatia.mobile.android.prod.R

internal class CustomArrayAdapter(context: Context, list: List<*>?) :
    ArrayAdapter<Any?>(context, R.layout.form_custom_spinner_view, list?.toList() ?: emptyList()) {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (convertView == null) {
            val v = inflater.inflate(R.layout.form_custom_spinner_item, parent, false)
            val tvTitle: TextView = v.findViewById(R.id.tvTitle)
            tvTitle.text = getItem(position).toString()
            // Even positions, starting at 0, are white and odd positions grey, so the rows
            // alternate down the list.
            tvTitle.setBackgroundResource(if (position % 2 == 1) R.color.tableGrey else R.color.white)
            return tvTitle
        } else {
            val tvTitle: TextView = convertView.findViewById(R.id.tvTitle)
            tvTitle.text = getItem(position).toString()
            tvTitle.setBackgroundResource(if (position % 2 == 1) R.color.tableGrey else R.color.white)
            return tvTitle
        }
    }
}
