/*
 * Routes a click by integer action code, casting the target to the type that code expects: 0
 * leaves the withdrawal screen, and any other code checks attachments and posts a one-shot Event
 * naming the dialog to show.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import android.view.View

import androidx.navigation.fragment.findNavController

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.utils.Event

class CashWithdrawClickHandler(private val action: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                val fragment = target as CashWithdrawalFragment
                // With nothing left to pop, navigateUp returns false, so the activity is finished
                // instead.
                if(!fragment.findNavController().navigateUp()) { fragment.activity?.finish() }
            }
            else -> {
                val viewModel = target as RegisterNewBankViewModel

                if (viewModel.attachedFiles.value.isNullOrEmpty()) {
                    val message = viewModel.resources.getString(R.string.bank_reg_no_attachment)
                    viewModel.statusMessage.value = Event(RegisterNewBankViewModel.Navigator.ShowDialog(message))
                } else {
                    // Only an explicit true picks biometrics; false or null falls through to the
                    // password dialog.
                    if (viewModel.userRepo.featureEnabledStatus.value == true) {
                        viewModel.statusMessage.value = Event(RegisterNewBankViewModel.Navigator.ShowBioAuth)
                    } else {
                        viewModel.statusMessage.value = Event(RegisterNewBankViewModel.Navigator.ShowPasswordDialog)
                    }
                }
            }
        }
    }
}
