/*
 * Routes LiveData changes by an integer kind fixed at construction, casting the stored target and
 * payload to the types that kind expects. Kinds 0 and 1 both re-run the bank list filter of a
 * CashDepositViewModel into the mediator given as payload, and they ignore the emitted value. Any
 * other kind treats the value as a Resource and reacts on a WatchListEditActivity.
 */
package com.gallatia.mobile.ui.cashdeposit

import com.gallatia.mobile.ui.cashdeposit.data.BankItem
import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.ui.wathlistedit.WatchListEditActivity

class CashDepositObserver(private val target: Any, private val kind: Int, private val payload: Any ) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        // If the target or payload does not match the kind, the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val viewModel = target as CashDepositViewModel
                val result = payload as MediatorLiveData<Any?>
                
                CashDepositViewModel.filterBankList(viewModel, result as MediatorLiveData<List<BankItem>>)
            }
            1 -> {
                val viewModel = target as CashDepositViewModel
                val result = payload as MediatorLiveData<Any?>
                
                CashDepositViewModel.filterBankList(viewModel, result as MediatorLiveData<List<BankItem>>)
            }
            else -> {
                val activity = target as WatchListEditActivity
                val groupId = payload as String
                val resource = t as Resource<*>
                
                // Only ERROR and SUCCESS act, and other statuses do nothing. SUCCESS hands the
                // group id back to the caller under the key _KEY_GROUP_ID_ and finishes the
                // activity.
                when (resource.status) {
                    Status.ERROR -> Toast.makeText(activity, resource.message, Toast.LENGTH_LONG).show()
                    Status.SUCCESS -> activity.setResult(Activity.RESULT_OK, Intent().putExtra("_KEY_GROUP_ID_", groupId)).also { activity.finish() }
                    else -> {}
                }
            }
        }
    }
}
