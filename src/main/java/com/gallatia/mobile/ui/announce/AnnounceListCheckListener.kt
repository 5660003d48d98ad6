package com.gallatia.mobile.ui.announce

import android.widget.CompoundButton
import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter
import com.google.android.material.chip.Chip

class AnnounceListCheckListener(
    private val type: Int,
    private val self: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // self must match type (AnnounceListActivity for 0, HomeItemAdapter for 1, Chip
        // otherwise), or the cast throws ClassCastException.
        when (type) {
            0 ->
                (self as AnnounceListActivity).viewModel.run {
                    reloadRequested.value = isChecked
                    // List and total are reset before refreshTime changes, so the load it starts
                    // uses offset 0 for the newly selected list.
                    announceItems.value = emptyList()
                    totalCount.value = Int.MAX_VALUE
                    refreshTime.value = System.currentTimeMillis()
                }
            1 -> (self as HomeItemAdapter).callback.onPortfolioVisibilityChanged(isChecked)
            // The chip's own listeners (its group's and the app's) are private to it; setting its
            // checked state is the public way to have the chip dispatch them.
            else -> (self as Chip).isChecked = isChecked
        }
    }
}
