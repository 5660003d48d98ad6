/*
 * Forwards any dialog button press to the view model's first click listener, passing the title
 * view as the clicked view.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import android.content.DialogInterface

class CashWithdrawDialogClickListener(private val fragment: CashWithdrawalFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.firstClickListener.onClick(fragment.binding.tvTitle)
    }
}
