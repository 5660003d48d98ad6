/*
 * Performs contact-us actions by code: 0 opens the dialer with the activity's tel URI, 1 opens the
 * website string, and any other code closes the activity.
 */
package com.gallatia.mobile.ui.contactus

import android.content.Intent
import android.net.Uri
import android.view.View

import com.gallatia.mobile.android.prod.R

class ContactUsClickListener(private val activity: ContactUsActivity, private val action: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 ->
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(activity.dialUri)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    // Exceptions, such as no app handling the intent, are only printed, so the
                    // click does nothing visible.
                    e.printStackTrace();
                }
            1 ->
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(activity.getString(R.string.contact_us_website))
                    )
                    // The website opens only when some activity resolves the intent; otherwise the
                    // click is ignored.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            else -> { activity.finish() }
        }
    }
}
