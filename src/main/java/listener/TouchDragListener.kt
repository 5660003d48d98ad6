/*
 * Starts an ItemTouchHelper drag of the holder's row when a touch goes down on the view it is
 * attached to.
 */
package listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.gallatia.mobile.ui.wathlistedit.adapter.WatchListEditAdapter

/**
 * Starts dragging the row as soon as its drag handle is touched.
 */
class TouchDragListener(
    private val adapter: WatchListEditAdapter,
    private val holder: WatchListEditAdapter.ItemViewHolder
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
            adapter.itemTouchHelper.startDrag(holder)
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false
    }
}
