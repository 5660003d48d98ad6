/*
 * Turns taps on URL spans in a TextView into a call to onUrlClicked in place of the default link
 * handling. On finger-up it maps the touch point to a character offset in the layout, and if a
 * URLSpan covers that offset it consumes the event. Every other event, and any finger-up outside a
 * link, goes to LinkMovementMethod.
 */
package com.gallatia.mobile.utils

import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

abstract class InternalLinkMovementMethod : LinkMovementMethod() {
    final override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Converts view coordinates to layout coordinates by subtracting padding and adding
            // scroll. For example, a tap at x=50 with 16px left padding and scrollX 0 lands at
            // layout x=34.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val links = buffer.getSpans(off, off, URLSpan::class.java)
            if (links.isNotEmpty()) {
                val link = links[0]
                val url = link.url
                val spanned = widget.text as Spanned
                val start = spanned.getSpanStart(link)
                val end = spanned.getSpanEnd(link)
                if (start != -1 && end != -1) spanned.subSequence(
                    start,
                    end
                ).toString()
                // The subclass receives neither the URL nor the span text. Returning true keeps
                // LinkMovementMethod from acting on the link.
                onUrlClicked()
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    abstract fun onUrlClicked()
}
