package listeners

import android.view.View
import com.gallatia.mobile.ui.stockdetail.adapter.FavItemCheckedAdapter
import com.gallatia.mobile.ui.stockdetail.data.FavItem

/**
 * Ticks or unticks one watch list in the add-to-watch-list dialog; the choice is saved on submit.
 */
class FavItemClickListener(
    private val adapter: FavItemCheckedAdapter,
    private val position: Int,
    private val item: FavItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (position !in adapter.items.indices) return
        adapter.items[position] = item.copy(isFav = !item.isFav)
        adapter.notifyItemChanged(position)
    }
}
