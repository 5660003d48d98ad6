/*
 * Acts on a dialog button by mode, using the navigator it was built with. Mode 0 removes the
 * account id carried by ToConfirmRemoveHistory, and mode 1 records do-not-show-again for a
 * DialogActionInfo's actionInfo. Mode 3, the default, posts a DialogOpenWebView event that wraps
 * that actionInfo and nextNavigator, and mode 2 or any other value posts nextNavigator unchanged.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.content.DialogInterface
import com.gallatia.mobile.utils.Event

/**
 * Navigator dialog click listener.
 */
class NavigatorDialogClickListener(
    /**
     * The fragment.
     */
    private val fragment: FidoLoginFragment,
    /**
     * The navigator.
     */
    private val navigator: FidoLoginViewModel.Navigator,
    private val mode: Int = 3,
) : DialogInterface.OnClickListener {
    /**
     * Executes when dialog button is clicked.
     */
    override fun onClick(dialog: DialogInterface?, i: Int) {
        // Each branch casts navigator to the type its mode expects, so the caller must pair mode
        // and navigator; a mismatch throws ClassCastException.
        when(mode){
            0 ->{
                fragment.viewModel.userRepository.removeAccountId((navigator as FidoLoginViewModel.Navigator.ToConfirmRemoveHistory).accountId)

            }
            1 ->{
                fragment.viewModel.messageDoNotShowAgain((navigator as FidoLoginViewModel.Navigator.DialogActionInfo).actionInfo)
            }
            2 ->{
                fragment.viewModel.navigatorEvents.value = (navigator as FidoLoginViewModel.Navigator.DialogActionInfo).nextNavigator
            }
            3 ->{
                fragment.viewModel.navigatorEvents.value = Event<FidoLoginViewModel.Navigator>(FidoLoginViewModel.Navigator.DialogOpenWebView((navigator as FidoLoginViewModel.Navigator.DialogActionInfo).actionInfo,
                    navigator.nextNavigator
                ))
            }
            else ->{
                fragment.viewModel.navigatorEvents.value = (navigator as FidoLoginViewModel.Navigator.DialogActionInfo).nextNavigator
            }
        }
    }
}
