package com.gallatia.mobile.ui.login_fido.fragment

import android.view.View
import com.gallatia.mobile.ui.login_fido.view.LoginAccountSpinnerAdapter
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.BalloonPlacement

/**
 * Account dropdown click listener.
 */
class AccountDropdownClickListener(
    /**
     * The fragment.
     */
    private val fragment: FidoLoginFragment,
    /**
     * The adapter.
     */
    private val adapter: LoginAccountSpinnerAdapter
) : View.OnClickListener {
    /**
     * Executes when view is clicked.
     */
    override fun onClick(v: View?) {
        fragment.binding.run {
            // The item width is copied from the selected-account row before the balloon is shown.
            adapter.itemWidth = descriptionView.width
        }
        // v must not be null here, or this line throws.
        fragment.dropdownUserBalloon.showAlignBottom(v!!)
    }
}
