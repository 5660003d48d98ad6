/*
 * Routes a click to one of sixteen actions picked by a fixed index, casting the untyped target to
 * the type that index expects. Index and target are bound together at construction, so a
 * mismatched pair throws ClassCastException on the first click. Many actions close the screen or
 * dismiss a dialog, while others forward the click to a view model, a callback or an adapter row.
 */
package app.click

import android.view.View
import androidx.navigation.fragment.findNavController
import com.gallatia.mobile.ui.base.dialog.CheckboxDialog
import com.gallatia.mobile.ui.cashdeposit.CashDepositViewModel
import com.gallatia.mobile.ui.cashwithdraw.dialog.ReconfirmPasswordDialog
import com.gallatia.mobile.ui.debug.DebugSignalRActivity
import com.gallatia.mobile.ui.inappweb.InAppWebActivity
import com.gallatia.mobile.ui.inbox_message.fragment.InboxMessageListFragment
import com.gallatia.mobile.ui.main.watchlist.WatchListGroupFragment
import com.gallatia.mobile.ui.orderList.OrderListActivity
import com.gallatia.mobile.ui.statement.StatementFragment
import com.gallatia.mobile.ui.statement.StatementViewModel
import com.gallatia.mobile.ui.stockdetail.dialog.ChartSettingDialogFragment
import com.gallatia.mobile.ui.stockdetail.dialog.FavEditDialog
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.ChartSettingIndicatorValueListAdapter
import com.gallatia.mobile.ui.stockdetail.fragment.StockDetailFragment
import com.gallatia.mobile.ui.wathlistedit.WatchListEditActivity

/**
 * Any index outside 0 to 14, negatives included, falls through to the watch-list edit activity
 * case.
 */
class DispatchingClickListener(private val index:Int, private val target:Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(index){
            0 -> { target as CheckboxDialog
                // The positive listener fires only while the checkbox is checked. The cancel
                // listener fires on every click, and dismiss always runs last.
                if (target.binding.checkBoxDoNotShowAgain.isChecked) target.positiveListener?.onClick(null, 0)
                target.cancelListener?.onClick(null, 0)
                target.dismiss()
            }
            1 -> { target as (View) -> Unit
                // v must be non-null here, because the double-bang throws otherwise.
                target.invoke(v!!)
            }
            2 -> { target as CashDepositViewModel
                target.onClickSubmit()
            }
            3 -> { target as ReconfirmPasswordDialog
                // Pops this dialog off the navigation back stack through the fragment's nav
                // controller.
                target.findNavController().navigateUp()
            }
            4 -> { target as DebugSignalRActivity
                // Starts six separate threads, each counting one hub connection on the target.
                for (i in 0 until 6){
                    Thread { target.connectCount.incrementAndGet() }.start()
                }
            }
            5 -> { target as InAppWebActivity
                // Goes through the activity's back handling rather than finishing it directly.
                target.onBackPressed()
            }
            6 -> { target as InboxMessageListFragment
                // When the fragment is detached, activity is null and nothing is finished.
                target.activity?.finish()
            }
            7 -> { target as WatchListGroupFragment
                target.showAddWatchListDialog()
            }
            8 -> { target as OrderListActivity
                target.finish()
            }
            9 -> { target as StatementFragment
                target.activity?.finish()
            }
            10 -> { target as StatementViewModel
                // Hands the clicked view to the view model's own search listener.
                target.searchListener.onClick(v)
            }
            11 -> { target as ChartSettingDialogFragment
                target.dismiss()
            }

            12 -> { target as FavEditDialog
                target.dismiss()
            }
            13 -> { target as ChartSettingIndicatorValueListAdapter.ViewHolder
                // Empties the value field of this indicator row.
                target.binding.valueEdit.setText("")
            }
            14 -> {target as StockDetailFragment
                target.activity?.finish()
            }
            else -> { target as WatchListEditActivity
                target.finish()
            }
        }
    }

}
