package com.gallatia.mobile.utils.binding

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter
import timber.log.Timber

object ViewThrottleBindingAdapter {
    /** A null callback removes the view's click listener. */
    @BindingAdapter("throttledClick")
    @JvmStatic
    fun setThrottledClickListener(view: View, callback: View.OnClickListener?) {
        view.setOnClickListener(callback?.let { ThrottleOnClickListener(it) })
    }

    /**
     * Each bound view gets its own instance, so throttling is per view.
     */
    class ThrottleOnClickListener(callback: View.OnClickListener) :
        View.OnClickListener {
        private val delegate: View.OnClickListener = callback
        /**
         * Null until a click passes, so the first click always passes.
         */
        private var lastClickTime: Long? = null
        override fun onClick(v: View?) {
            // The time since boot, which a change of the wall clock does not move.
            val currentTime = SystemClock.elapsedRealtime()
            val last = this.lastClickTime

            // Clicks within 300 ms of the last accepted click are dropped, and dropped clicks do
            // not move the timer.
            if (last != null && currentTime - last < CLICK_INTERVAL) {
                Timber.d("[ThrottleOnClickListener] [onClick] throttle")
                return
            }

            this.lastClickTime = currentTime
            this.delegate.onClick(v)
        }

        companion object {
            private const val CLICK_INTERVAL: Long = 300L
        }
    }
}
