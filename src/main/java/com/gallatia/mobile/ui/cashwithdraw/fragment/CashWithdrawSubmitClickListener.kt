/*
 * Handles two withdrawal-screen buttons by action code: 0 posts a navigation event to the add-bank
 * screen, and any other code builds and submits a withdrawal request. The amount is checked with
 * PriceUtils first, and an invalid amount posts an alert-dialog event with the error string
 * instead of submitting.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import android.view.View

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.request.WithdrawRequest
import com.gallatia.mobile.utils.Event
import com.gallatia.mobile.utils.PriceUtils

class CashWithdrawSubmitClickListener(private val viewModel: CashWithdrawalViewModel, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 ->
                viewModel.navigationEvents.value = Event(CashWithdrawalViewModel.Navigator.ToAddNewBankActivity)
            else -> {
                // A null amount becomes an empty string before validation.
                val currentAmount = viewModel.withdrawAmount.value.orEmpty()
                if (PriceUtils.isValidAmount(currentAmount)) {
                    // No selection still submits, with empty bank code and account number.
                    val currentClientBank = viewModel.selectedClientBank.value
                    val selectedBankAccNumber = currentClientBank?.accNo.orEmpty()
                    val bankId = currentClientBank?.bankCode.orEmpty()

                    // The amount string goes into the request exactly as entered, without
                    // reformatting.
                    val requestData = WithdrawRequest(bankCode = bankId, accNo = selectedBankAccNumber, amount = currentAmount)
                    viewModel.onClickSubmit(requestData)
                } else {
                    val message  = viewModel.resources.getString(R.string.withdrawal_price_error)
                    viewModel.navigationEvents.value = Event(CashWithdrawalViewModel.Navigator.ShowAlertDialog(message))
                }
            }
        }
    }
}
