/*
 * Handles the answer to the order confirmation dialogs. The kind picks the action: record price
 * consent and resubmit the order, record market consent and resubmit, or fetch the action info
 * list and pass the reply to SubmitNoBcanNowCallback.
 */
package com.gallatia.mobile.ui.order.fragment

import android.content.DialogInterface
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.EmptyRequest
import com.gallatia.mobile.ui.order.SubmitNoBcanNowCallback

class ConfirmClickListener(private val fragment: OrderFragment, val kind: Int) : DialogInterface.OnClickListener {
    companion object {
        const val PRICE_CONFIRM_FLAG = 0
        const val APPROVAL_CONFIRM_FLAG = 1
        const val FAILED_NO_BCAN_FLAG = 2
    }

    /**
     * which is not checked, so any button this listener is attached to runs the action.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            PRICE_CONFIRM_FLAG -> {
                // The flag is set before submitOrder is called, so it is already in place when the
                // order is resubmitted.
                fragment.viewModel.consentFlag = true
                fragment.viewModel.submitOrder()
            }
            APPROVAL_CONFIRM_FLAG -> {
                fragment.viewModel.marketConsentFlag = true
                fragment.viewModel.submitOrder()
            }
            else -> {
                val call =
                    fragment.viewModel.restApiService.getMyActionInfoList(fragment.viewModel.userRepository.getBearerToken(),
                        fragment.viewModel.userRepository.getProfileId(),
                        EmptyRequest(),
                        Statistics.ApiKey.api_action_info)
                // The request runs asynchronously, and the callback holds the view model to handle
                // the reply.
                call.enqueue(SubmitNoBcanNowCallback(fragment.viewModel))
            }
        }
    }
}
