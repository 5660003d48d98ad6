/*
 * Provides two view helpers: one reads a RecyclerView's visible position range, the other shows
 * HTML in a TextView with each link tap sent to a callback instead of being opened directly.
 */
package com.gallatia.mobile.utils.ext

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.getVisibleItemRange(): Pair<Int, Int> {
    // This throws if the layout manager is not a LinearLayoutManager. Either position can be
    // RecyclerView.NO_POSITION when nothing is visible.
    val layoutManager = this.layoutManager as LinearLayoutManager
    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
    return Pair(firstVisibleItemPosition, lastVisibleItemPosition)
}

fun TextView.setHtmlWithClickableLinks(html: String, onLinkClick: (String) -> Unit) {
    val htmlText = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    val spannableString = SpannableStringBuilder(htmlText)
    val urlSpans = spannableString.getSpans(0, htmlText.length, URLSpan::class.java)

    urlSpans.forEach { urlSpan ->
        val start = spannableString.getSpanStart(urlSpan)
        val end = spannableString.getSpanEnd(urlSpan)
        // Puts a ClickableSpan over the same range with the same flags, then drops the URLSpan, so
        // a tap passes the link's URL to onLinkClick.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    onLinkClick(urlSpan.url)
                }
            }, start, end, spannableString.getSpanFlags(urlSpan)
        )
        spannableString.removeSpan(urlSpan)
    }

    text = spannableString
    // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans.
    movementMethod = LinkMovementMethod.getInstance()
}
