/*
 * Maps a fixed index to one more-menu action and reports it to the adapter's callback, always with
 * false as the second argument.
 */
package app.more

import android.view.View
import com.gallatia.mobile.ui.main.more.adapter.MoreItemAdapter
import com.gallatia.mobile.ui.main.more.data.MoreViewItem

class MoreItemClickListener(private val adapter: MoreItemAdapter, private val index:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Every index above 2, and any negative index, maps to logout.
        when(index){
            0 -> adapter.callback.onActionClicked(MoreViewItem.Action.INBOX_MESSAGE, false)
            1 -> adapter.callback.onActionClicked(MoreViewItem.Action.SETTING, false)
            2 -> adapter.callback.onActionClicked(MoreViewItem.Action.LOGIN, false)
            else -> adapter.callback.onActionClicked(MoreViewItem.Action.LOGOUT, false)
        }

    }

}
