/*
 * Binds portfolio-percent entries into label rows through the data-bound list adapter base, which
 * asks getLayoutIdForPosition for each row's layout and calls bind to fill it.
 */
package com.gallatia.mobile.ui.main.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.gallatia.mobile.BR
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.recyclerview.DataBoundListAdapter
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.main.home.data.HomeItem

class PieChartLabelItemsAdapter (
    diffCallback: DiffUtil.ItemCallback<HomeItem.PortfolioPercent>
) : DataBoundListAdapter<HomeItem.PortfolioPercent>(diffCallback) {
    override fun getLayoutIdForPosition(position: Int): Int {
        // A null entry gets the no-item layout instead of a label row, so gaps in the list show a
        // placeholder.
        return if (getItem(position) != null) {
            R.layout.holder_piechart_label_item
        } else {
            R.layout.holder_no_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun bind(holder: DataBoundViewHolder, position: Int) {
        // Null entries are bound as null as well, and nothing is bound when the holder has no
        // binding.
        holder.binding?.setVariable(BR.item, getItem(position))
    }
}
