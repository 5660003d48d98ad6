package com.gallatia.mobile.ui.base.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose view type is the layout id of the row: each row inflates that layout through
 * its data binding, and [bind] sets the row's variables.
 */
abstract class BaseDataBoundListAdapter : RecyclerView.Adapter<DataBoundViewHolder>() {

    /** The layout of the row at [position]; it is also the row's view type. */
    abstract fun getLayoutIdForPosition(position: Int): Int

    /** Sets the variables of [holder]'s binding for the row at [position]. */
    abstract fun bind(holder: DataBoundViewHolder, position: Int)

    override fun getItemViewType(position: Int): Int = getLayoutIdForPosition(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        // Null when no data-binder mapper knows the layout.
        checkNotNull(binding) {
            "No data binding for layout ${parent.resources.getResourceEntryName(viewType)}"
        }
        return DataBoundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder, position: Int) {
        bind(holder, position)
        // Applies the new variables now rather than on the next frame, so the row is measured
        // with its content.
        holder.binding.executePendingBindings()
    }
}
