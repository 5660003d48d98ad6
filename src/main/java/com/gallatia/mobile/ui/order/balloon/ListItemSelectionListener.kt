/*
 * Passes a tapped list index to the callback and then dismisses the balloon that holds the list.
 */
package com.gallatia.mobile.ui.order.balloon

import com.skydoves.balloon.Balloon

class ListItemSelectionListener(
    private val callback: (Int) -> Unit,
    private val balloon: Balloon
) : ButtonItemAdapter.Delegate {
    override fun onItemSelected(index: Int) {
        callback(index)
        balloon.dismiss()
    }
}
