/*
 * Shows a list of strings, one text view per row, and reports which row was tapped through
 * `callback`. The adapter keeps `items` as it is set from outside.
 */
package com.gallatia.mobile.ui.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.databinding.HolderFidoAccountItemBinding

class FIDOAccountAdapter : RecyclerView.Adapter<FIDOAccountAdapter.ViewHolder>() {

  class ViewHolder(val binding: HolderFidoAccountItemBinding) :
    RecyclerView.ViewHolder(binding.root)

  /**
   * Each call to onCreateViewHolder overwrites this field, so it always holds the binding of the
   * row inflated most recently.
   */
  lateinit var binding: HolderFidoAccountItemBinding


  var items: List<String> = listOf()

  /**
   * The default no-op means taps do nothing until a callback is assigned.
   */
  var callback: (Int) -> Unit = {}

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    binding = HolderFidoAccountItemBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return ViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = items[position]
    val binding = holder.binding

    binding.tvAccount.text = item
    // `position` is captured at bind time. If rows move without being rebound, the index passed to
    // the callback is the old one.
    binding.tvAccount.setOnClickListener {
      callback(position)
    }

  }
}
