package com.gallatia.mobile.utils.binding

import android.view.View
import androidx.databinding.BindingAdapter
import timber.log.Timber

object ViewThrottleBindingAdapter {
    @BindingAdapter("throttledClick")
    @JvmStatic
    fun setThrottledClickListener(view: View, callback: View.OnClickListener) {
        view.setOnClickListener(ThrottleOnClickListener(callback))
    }

    /**
     * Each bound view gets its own instance, so throttling is per view.
     */
    class ThrottleOnClickListener(callback: View.OnClickListener) :
        View.OnClickListener {
        private val delegate: View.OnClickListener = callback
        /**
         * Starting at zero lets the first click always pass.
         */
        private var lastClickTime = 0L
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            val interval: Long = currentTime - this.lastClickTime

            // Clicks within 300 ms of the last accepted click are dropped, and dropped clicks do
            // not move the timer.
            if (interval < CLICK_INTERVAL) {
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
