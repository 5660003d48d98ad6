/*
 * Handles clicks on the announcement list screen: type 0 closes the activity, and any other type
 * opens the FIDO login screen.
 */
package com.gallatia.mobile.ui.announce

import android.content.Intent
import android.view.View
import com.gallatia.mobile.ui.login_fido.FidoLoginActivity

class AnnounceListClickListener(
    private val activity: AnnounceListActivity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> activity.finish()
            else -> activity.startActivity(Intent(activity, FidoLoginActivity::class.java))
        }
    }
}
