/*
 * Dialog listener that tells the fragment's view model to delete bio auth for the current device,
 * whichever button fired.
 */
package com.gallatia.mobile.ui.main.more

import android.content.DialogInterface

class DeleteBioAuthClickListener(private val fragment: MoreFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        fragment.viewModel.deleteBioAuthCurrentDevice()
    }
}
