/*
 * Hands WebView downloads to other apps by wrapping each download URL in an ACTION_VIEW intent
 * started from the given activity.
 */
package com.gallatia.mobile.ui.inappweb

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener

class DownloadIntentListener(
    private val activity: InAppWebActivity
) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        try {
            // If no installed app accepts the URL, the exception is caught and the download is
            // dropped without any message.
            activity.startActivity(i)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
