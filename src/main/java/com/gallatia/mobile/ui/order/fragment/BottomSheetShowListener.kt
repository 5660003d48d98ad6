/*
 * Opens the order preview bottom sheet fully expanded when it is shown and turns off dragging. It
 * reads the dialog from the fragment rather than from the onShow argument.
 */
package com.gallatia.mobile.ui.order.fragment

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val fragment: OrderPreviewDialogFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Get the BottomSheetDialog.
        (fragment.dialog as? BottomSheetDialog)?.apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
    }
}
