package com.gallatia.mobile.ui.main.more

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.HolderMoreSwitchItemBinding
import com.gallatia.mobile.databinding.HolderMoreTopBinding
import com.gallatia.mobile.ui.base.recyclerview.DataBoundViewHolder
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.more.adapter.MoreItemAdapter
import com.gallatia.mobile.ui.main.more.data.MoreViewItem

/* Steps through the More tab that the More, settings, contact-us and inbox jobs share. */
object MoreSteps {

    /** From the launcher to the main screen, then a tap on the More tab. */
    fun openMore(): MainActivity {
        val main = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity
        AppRun.poll { main.homeFragment.takeIf { it.isResumed } }
        return tapMoreTab(main)
    }

    fun tapMoreTab(main: MainActivity): MainActivity {
        main.findViewById<View>(R.id.navigation_more).performClick()
        AppRun.poll { main.moreFragment.takeIf { it.isResumed && list(main).adapter!!.itemCount > 0 } }
        return main
    }

    fun list(main: MainActivity): RecyclerView = main.moreFragment.requireView().findViewById(R.id.fragment_more_row1)

    /** The row at [position], scrolled into view. */
    fun row(main: MainActivity, position: Int): DataBoundViewHolder {
        val list = list(main)
        list.scrollToPosition(position)
        return AppRun.poll { list.findViewHolderForAdapterPosition(position) as DataBoundViewHolder? }
    }

    /** The top row: login / logout, inbox, settings. */
    fun top(main: MainActivity) = row(main, 0).binding as HolderMoreTopBinding

    /** Taps the menu row of [action]. */
    fun tap(main: MainActivity, action: MoreViewItem.Action) {
        val adapter = list(main).adapter as MoreItemAdapter
        val position = AppRun.poll {
            (0 until adapter.itemCount).firstOrNull { i ->
                when (val item = adapter.getItem(i)) {
                    is MoreViewItem.Item -> item.action == action
                    is MoreViewItem.ExpandItem -> item.action == action
                    is MoreViewItem.SwitchItem -> item.action == action
                    else -> false
                }
            }
        }
        // A switch row takes its taps on the mask over the switch.
        row(main, position).let { (it.binding as? HolderMoreSwitchItemBinding)?.maskView ?: it.itemView }.performClick()
        AppRun.idle()
    }
}
