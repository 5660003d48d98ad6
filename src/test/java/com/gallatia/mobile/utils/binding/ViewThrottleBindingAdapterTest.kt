/*
 * Drives a View's clicks through ViewThrottleBindingAdapter under Robolectric's paused clock.
 * Clicks made at one instant, and clicks after exact advanceBy steps, show the bounds of the
 * throttle window.
 */
package com.gallatia.mobile.utils.binding

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ViewThrottleBindingAdapterTest {

    @Test
    fun aThrottledClickLetsOneClickThroughPerWindow() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        ViewThrottleBindingAdapter.setThrottledClickListener(view) { clicks++ }

        view.performClick()
        // A second click at the same clock time is dropped.
        view.performClick()
        assertEquals(1, clicks)

        // Still inside the window, since only 299 ms have passed.
        ShadowSystemClock.advanceBy(Duration.ofMillis(299))
        view.performClick()
        assertEquals(1, clicks)

        // 300 ms after the click that went through, the next one goes through.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        view.performClick()
        // The click that goes through starts a new window, so the click right after it is dropped
        // again.
        view.performClick()
        assertEquals(2, clicks)
    }
}
