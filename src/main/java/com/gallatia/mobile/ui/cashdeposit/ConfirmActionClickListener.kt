/*
 * Acts as the dialog button handler for several screens, choosing an action by kind and casting
 * target and payload to the types that kind expects. Kinds 0 and 3 remove an attachment by its
 * path. Kinds 1 and 2 delete a deposit or withdrawal history entry. Kind 4 removes a watch list.
 * Kind 5 opens an update link and closes the splash screen. Any other kind passes trimmed input
 * text to a callback. The dialog and button index are not used.
 */
package com.gallatia.mobile.ui.cashdeposit

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.gallatia.mobile.data.model.response.VersionInfo
import com.gallatia.mobile.data.model.response.WatchList
import com.gallatia.mobile.databinding.ViewAlertDialogEdittextBinding
import com.gallatia.mobile.ui.cashdeposit.data.FileItem
import com.gallatia.mobile.ui.cashdeposit.data.HistoryItem
import com.gallatia.mobile.ui.cashwithdraw.data.WithdrawalHistoryItem
import com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawalFragment
import com.gallatia.mobile.ui.cashwithdraw.fragment.RegisterNewBankFragment
import com.gallatia.mobile.ui.main.watchlist.WatchListGroupFragment
import com.gallatia.mobile.ui.splash.SplashActivity
import com.gallatia.mobile.utils.DialogUtils

class ConfirmActionClickListener(private val target: Any, private val kind: Int, private val payload: Any) :
    DialogInterface.OnClickListener {


    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                val activity = target as CashDepositActivity
                val file = payload as FileItem
                
                activity.viewModel.removeAttachment(file.path)
            }
            1 -> {
                val activity = target as CashDepositActivity
                val item = payload as HistoryItem.Item
                
                // The deposit history entry is deleted by its reference number, not by the item
                // object.
                activity.viewModel.deleteHistory(item.value.refNo)
            }
            2 -> (target as CashWithdrawalFragment).deleteHistory(payload as WithdrawalHistoryItem.Item)
            3 -> {
                val activity = target as RegisterNewBankFragment
                val file = payload as FileItem
                
                activity.viewModel.removeAttachment(file.path)
            }
            4 -> WatchListGroupFragment.removeWatchList(target as WatchList, payload as WatchListGroupFragment)
            5 -> {
                val activity = target as SplashActivity
                val info = payload as VersionInfo
                
                val intentWeb = Intent(Intent.ACTION_VIEW, Uri.parse(info.url))
                // NEW_TASK is needed because the view intent is started from the application
                // context, not from an activity.
                intentWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.applicationContext.startActivity(intentWeb)
                activity.finish()
            }
            else -> {
                // Whitespace around the text is trimmed before it reaches the callback, and a null
                // target skips the call.
                val binding = payload as ViewAlertDialogEdittextBinding
                (target as DialogUtils.InputDialogCallback?)?.onInputConfirmed(binding.editText.text?.trim().toString())
            }
        }
    }


}
