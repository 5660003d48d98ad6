/*
 * Builds a HomeTimeLabel in Robolectric under the app theme and checks its merged layout. Both of
 * the layout's root views become the label's own first and second children, and the binding's day
 * and month fields are those same view instances. The Config's plain Application stands in for the
 * app's own application class.
 */
package com.gallatia.mobile.databinding

import android.view.ContextThemeWrapper
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.view.home.HomeTimeLabel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class DataBoundLayoutTest {

    /**
     * The theme wrapper gives inflation the app theme, so the layout's themed attributes resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App_Default)

    @Test
    fun mergedLayoutBindsBothRootsIntoItsParent() {
        val label = HomeTimeLabel(context)

        assertEquals(2, label.childCount)
        assertSame(label.getChildAt(0), label.binding.tvDay)
        assertSame(label.getChildAt(1), label.binding.tvMonth)
    }
}
