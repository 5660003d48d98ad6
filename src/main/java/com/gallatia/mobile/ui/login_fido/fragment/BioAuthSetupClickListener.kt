/*
 * Turns a click into a one-shot navigation event on the bio-auth setup view model: mode 0 posts
 * ToDismiss, and any other mode posts OnClick. Both branches clear errorMessage first, so a stale
 * error is gone before observers react to the event.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.view.View
import com.gallatia.mobile.utils.Event

/**
 * Bio auth setup click listener.
 */
open class BioAuthSetupClickListener(
    /**
     * The view model.
     */
    private val viewModel: FidoBioAuthRegisterSetupViewModel,
    private val mode: Int
) : View.OnClickListener {
    /**
     * Executes when view is clicked.
     */
    override fun onClick(view: View?) {
        when(mode){
            0
            -> {
                viewModel.errorMessage.value = ""
                viewModel.resultLiveData.value = Event(FidoBioAuthRegisterSetupViewModel.Navigator.ToDismiss)
            }
            else
            -> {
                viewModel.errorMessage.value = ""
                viewModel.resultLiveData.value = Event(FidoBioAuthRegisterSetupViewModel.Navigator.OnClick)
            }
        }
    }
}
