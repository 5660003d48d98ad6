/*
 * Routes LiveData updates to screen-specific handlers: the `kind` fixed at construction picks one
 * branch, and that branch casts `target` and the incoming value to the types it expects. A
 * mismatched `kind` and `target` pairing therefore fails with a ClassCastException on the first
 * update, not at construction. Branches either act on the value directly (reconnect, toast,
 * dialog, visibility, adapter refresh) or write it back into a view model's LiveData. Some
 * branches consume one-shot events by resetting the source LiveData after handling.
 */
package com.gallatia.mobile.data.api

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.databinding.ActivityResetPasswordBinding
import com.gallatia.mobile.ui.cashdeposit.CashDepositActivity
import com.gallatia.mobile.ui.cashdeposit.CashDepositViewModel
import com.gallatia.mobile.ui.main.trade.TradeFragment
import com.gallatia.mobile.ui.orderdetail.OrderDetailActivity
import com.gallatia.mobile.ui.stockdetail.dialog.FavEditDialog
import com.gallatia.mobile.ui.wathlistedit.adapter.WatchListEditAdapter
import com.gallatia.mobile.utils.DialogUtils
import microsoft.aspnet.signalr.client.ConnectionState

/** Observer shared by several screens; [kind] selects which handler runs on [target]. */
internal class DispatchObserver(private val kind: Int, private val target: Any) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val service = target as EtNetStreamingService
                val (isNetworkCreated, state) = value as Pair<Boolean, ConnectionState>
                // Reconnects only when the network flag is set, the service has been started and
                // the connection is neither Connected nor Connecting; for example, a Disconnected
                // or Reconnecting state with both flags true triggers connect(false).
                if (isNetworkCreated && service.started.get() && state != ConnectionState.Connected && state != ConnectionState.Connecting) {
                    service.connect(false)
                }
            }
            1 -> {
                val activity = target as CashDepositActivity
                val navigator = value as CashDepositViewModel.Navigator?
                when (navigator) {
                    CashDepositViewModel.Navigator.TOAST -> Toast.makeText(activity, navigator.str, Toast.LENGTH_LONG).show()
                    CashDepositViewModel.Navigator.AlertDialog -> {
                        DialogUtils.showDialog(activity.supportFragmentManager, message = navigator.str)
                    }
                    // SUBMIT carries the server's status text of the submitted deposit.
                    CashDepositViewModel.Navigator.SUBMIT -> {
                        DialogUtils.showDialog(activity.supportFragmentManager, message = navigator.str)
                    }
                    else -> Unit
                }
                // Reset the navigation event once handled.
                val navigatorData = activity.viewModel.navigationAlias
                // Writing NULL re-notifies this same observer with NULL, which matches no case
                // above; the inequality check stops that second call from writing again and
                // looping.
                if (navigatorData.value != CashDepositViewModel.Navigator.NULL) {
                    navigatorData.value = CashDepositViewModel.Navigator.NULL
                }
            }
            2 -> {
                val binding = target as ActivityResetPasswordBinding
                val isLoading = value as Boolean
                // The loading overlay is shown only while the value is true; false collapses it
                // with GONE so it takes no layout space.
                binding.loadingStateBinding.root.visibility = if (!isLoading) View.GONE else View.VISIBLE
            }
            3 -> {
                val fragment = target as TradeFragment
                fragment.viewModel.watchLists.value = value as List<Nothing>
            }
            4 -> {
                val activity = target as OrderDetailActivity
                val message = value as String?
                if (!message.isNullOrEmpty()) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    // Clearing the error makes the message one-shot; the resulting null update
                    // re-enters this branch and is skipped by the empty check.
                    activity.viewModel.errorMessage.value = null
                }
            }
            5 -> {
                val dialog = target as FavEditDialog
                val resource = value as Resource<*>
                // Statuses other than ERROR and SUCCESS, such as a loading state, produce no toast
                // and leave the dialog open.
                if (resource.status == Status.ERROR) {
                    Toast.makeText(dialog.context, resource.message, Toast.LENGTH_SHORT).show()
                }
                if (resource.status == Status.SUCCESS) {
                    Toast.makeText(dialog.context, dialog.getString(R.string.common_edit_success), Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            }
            else -> {
                // Every kind not matched above, not only 5's successor, lands here; a null list
                // leaves the adapter's items untouched, otherwise the whole list is replaced and
                // fully redrawn.
                val adapter = target as WatchListEditAdapter
                val list = value as List<Nothing>?
                if (list != null) {
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
