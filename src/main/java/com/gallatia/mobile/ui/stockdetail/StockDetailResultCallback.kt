/*
 * Handles activity results by kind, and every branch ignores results other than RESULT_OK. Kind 0
 * forwards the result data to searchLauncher, even when that data is null. Kind 1 forwards it to
 * orderLauncher only when it is present. Any other kind reads the pid extra, parses it as an
 * exchange code, and either switches this screen to that pid or requests buy navigation.
 */
package com.gallatia.mobile.ui.stockdetail

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.gallatia.mobile.ui.stockdetail.StockDetailViewModel.Navigator
import com.gallatia.mobile.utils.ext.parseExchangeCode

class StockDetailResultCallback(private val activity: StockDetailActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(value: ActivityResult) {
        when (kind) {
            0 -> {
                if (value.resultCode == RESULT_OK) {
                    activity.searchLauncher.launch(value.data)
                }
            }
            1 -> {
                if (value.resultCode == RESULT_OK) {
                    value.data?.let { data ->
                        activity.orderLauncher.launch(data)
                    }
                }
            }
            else -> {
                if (value.resultCode == RESULT_OK) {
                    value.data?.getStringExtra("_RESPONSE_KEY_PID_")?.let { str ->
                        str.parseExchangeCode()
                    }?.let { code ->
                        if (code.isAllowDetail) {
                            // The activity intent and stockPidLiveData both receive the new pid,
                            // and the LiveData assignment triggers the reload.
                            activity.intent.putExtra("KEY_STOCK_PID", value.data!!.getStringExtra("_RESPONSE_KEY_PID_"))
                            activity.viewModel.stockPidLiveData.value = value.data!!.getStringExtra("_RESPONSE_KEY_PID_")
                        } else if (code.isAllowOrder) {
                            // This reuses the buy navigation that StockDetailObserver handles; the
                            // pid extra was already checked as non-null above.
                            Navigator.TO_BUY.apply {
                                this.str = value.data!!.getStringExtra("_RESPONSE_KEY_PID_")!!
                            }.also {
                                activity.viewModel.navigator.value = it
                            }
                        }
                    }
                }
            }
        }

    }
}
