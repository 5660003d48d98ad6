/*
 * Exercises StockHelper's tick arithmetic against a four-band spread table, where each item's step
 * applies from its from price upward. Each case sits on or next to a band boundary.
 */
package com.gallatia.mobile.utils

import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.data.model.response.SpreadTable.SpreadTableItem
import org.junit.Assert.assertEquals
import org.junit.Test

class StockHelperTest {
    // Part of the HKEX table, highest "from" first, as the repository sorts it.
    private val table = SpreadTable(
        listOf(
            SpreadTableItem(from = 10.0, step = 0.02),
            SpreadTableItem(from = 0.5, step = 0.01),
            SpreadTableItem(from = 0.25, step = 0.005),
            SpreadTableItem(from = 0.0, step = 0.001)
        )
    )

    @Test
    fun addSpreadStepsUpWithTheStepOfTheBandThePriceIsIn() {
        // 0.249 lies in the lowest band with step 0.001 and rises to 0.25. At 0.25 the 0.005 band
        // applies, which gives 0.255.
        assertEquals(0.25, StockHelper.addSpread(table, 0.249), 1e-9)
        assertEquals(0.255, StockHelper.addSpread(table, 0.25), 1e-9)
    }

    @Test
    fun remainderAboveSpreadStepsDownWithTheStepOfTheBandBelowABoundary() {
        // Stepping down from 0.25 uses the lower band's step of 0.001, giving 0.249, so a boundary
        // price steps down by the band below it. From 0.255 the step is 0.005.
        assertEquals(0.249, StockHelper.remainderAboveSpread(table, 0.25), 1e-9)
        assertEquals(0.25, StockHelper.remainderAboveSpread(table, 0.255), 1e-9)
    }

    @Test
    fun remainderAboveSpreadNeverGoesBelowOneStep() {
        // One step down from 0.001 would be 0, but the result stays at 0.001.
        assertEquals(0.001, StockHelper.remainderAboveSpread(table, 0.001), 1e-9)
    }

    @Test
    fun floorToTickFloorsToTheStepAndKeepsPricesAlreadyOnIt() {
        // 0.2537 in the 0.005 band floors to 0.25, and 10.69 in the 0.02 band floors to 10.68.
        // 4.35 is already a multiple of 0.01, so it stays as it is.
        assertEquals(0.25, StockHelper.floorToTick(table, 0.2537), 1e-9)
        assertEquals(4.35, StockHelper.floorToTick(table, 4.35), 1e-9)
        assertEquals(10.68, StockHelper.floorToTick(table, 10.69), 1e-9)
    }

    @Test
    fun decimalPlacesFollowTheStepAndDefaultToTwo() {
        // 0.3 lies in the 0.005 band, which has three places, and 12.0 lies in the 0.02 band,
        // which has two. A null table gives two.
        assertEquals(3, StockHelper.decimalPlaces(table, 0.3))
        assertEquals(2, StockHelper.decimalPlaces(table, 12.0))
        assertEquals(2, StockHelper.decimalPlaces(null, 0.3))
    }
}
