/*
 * Checks which colour resource PriceUtils.getChangeColorRes picks for a change, using the default
 * SharedPreferences of Robolectric's application. It also checks which colour int getChartColor
 * returns when no preferences are passed.
 */
package com.gallatia.mobile.utils

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.gallatia.mobile.android.prod.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class PriceUtilsColorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val pref = PreferenceManager.getDefaultSharedPreferences(context)

    @Test
    fun changeColorIsUpForRiseDownForFallAndNeutralForNoChange() {
        assertEquals(R.color.up, PriceUtils.getChangeColorRes(pref, 0.5))
        assertEquals(R.color.down, PriceUtils.getChangeColorRes(pref, -0.5))
        assertEquals(R.color.colorSecondary, PriceUtils.getChangeColorRes(pref, 0.0))
    }

    @Test
    fun negativeColorSettingSwapsUpAndDown() {
        // The string "-1" under this key reverses the colours. commit writes synchronously, so the
        // next call already sees it, and Robolectric gives each test fresh preferences, so the
        // other tests keep the default.
        pref.edit().putString("_SETTING_COLOR_VALUE_", "-1").commit()
        assertEquals(R.color.down, PriceUtils.getChangeColorRes(pref, 0.5))
    }

    @Test
    fun chartColorWithoutPreferencesKeepsTheUsualColoursAndShowsNoChangeAsUp() {
        val up = ContextCompat.getColor(context, R.color.chart_up)
        assertEquals(up, PriceUtils.getChartColor(context.resources, null, 1.0))
        // Here a zero change gets the up colour, whereas getChangeColorRes gives the neutral
        // colorSecondary for zero.
        assertEquals(up, PriceUtils.getChartColor(context.resources, null, 0.0))
        assertEquals(ContextCompat.getColor(context, R.color.chart_down), PriceUtils.getChartColor(context.resources, null, -1.0))
    }
}
