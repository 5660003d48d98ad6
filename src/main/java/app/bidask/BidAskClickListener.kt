/*
 * Forwards a click on a bid/ask row to the adapter's ask or bid callback, passing along the item
 * bound to that row.
 */
package app.bidask

import android.view.View
import com.gallatia.mobile.databinding.HolderItemBidAskBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.base.view.bidask.BidAskAdapter

class BidAskClickListener(private val adapter:BidAskAdapter, private val holder:DataBoundViewHolder, private val index:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Index 0 means ask and every other index means bid; nothing happens if the chosen
        // callback is null.
        when(index){
            0 -> adapter.onAskClick?.invoke((holder.binding as HolderItemBidAskBinding).item)
            else -> adapter.onBidClick?.invoke((holder.binding as HolderItemBidAskBinding).item)
        }

    }

}
