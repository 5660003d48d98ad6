/*
 * Dialog listener that deletes the device carried by the navigator, through the fragment's view
 * model.
 */
package com.gallatia.mobile.ui.main.more

import android.content.DialogInterface

class DeleteDeviceClickListener(private val fragment: MoreFragment, private val navigator: MoreViewModel.Navigator) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // The navigator must be DialogDeleteDevice, or this cast throws.
        val info = (navigator as MoreViewModel.Navigator.DialogDeleteDevice).deviceInfo
        fragment.viewModel.deleteDevice(info)
    }
}
