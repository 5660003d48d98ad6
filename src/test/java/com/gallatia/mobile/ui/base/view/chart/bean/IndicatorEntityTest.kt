/*
 * Checks chart indicators computed from close prices: Bollinger bands, RSI with its moving
 * average, and a simple moving average. stocks builds one bar per given close, with the close as
 * the first field and every other field null.
 */
package com.gallatia.mobile.ui.base.view.chart.bean

import com.gallatia.mobile.data.model.etnet.ChartDataResponse.Data.Stock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class IndicatorEntityTest {

    private fun stocks(vararg closes: Float) = closes.map {
        Stock(it, null, null, null, null, null, null, null, null, null, null, null, null, null)
    }

    @Test
    fun bollingerBandsAreTheMovingAverageAndTwoPopulationDeviationsAroundIt() {
        // A window of 3 closes and a multiplier of 2.
        val boll = BOLLEntity(stocks(1f, 2f, 3f, 4f, 6f), 3, 2f)

        // Too few closes for a full window: 0, which the chart drops.
        assertEquals(listOf(0f, 0f), boll.middleBand.take(2))
        // The first full window is 1, 2, 3, so its mean is 2.
        assertEquals(2f, boll.middleBand[2], 1e-5f)
        // sqrt(((1-2)² + 0 + (3-2)²) / 3) = 0.8165
        assertEquals(2f + 2 * 0.8164966f, boll.upperBand[2], 1e-5f)
        assertEquals(2f - 2 * 0.8164966f, boll.lowerBand[2], 1e-5f)
        // Window 3, 4, 6: mean 4.3333, deviation 1.2472
        assertEquals(4.333333f, boll.middleBand[4], 1e-5f)
        assertEquals(4.333333f + 2 * 1.2472191f, boll.upperBand[4], 1e-5f)
    }

    @Test
    fun rsiUsesWildersSmoothingAndItsAverageWaitsForAFullWindow() {
        // Changes +1, -1, +1, +1.
        val rsi = RSIEntity(2, 2, stocks(1f, 2f, 1f, 2f, 3f))

        assertNull(rsi.rsiValues[0])
        assertNull(rsi.rsiValues[1])
        // First averages: gain 0.5, loss 0.5.
        assertEquals(50f, rsi.rsiValues[2]!!, 1e-4f)
        // gain (0.5 + 1) / 2 = 0.75, loss 0.25: RS 3.
        assertEquals(75f, rsi.rsiValues[3]!!, 1e-4f)
        // gain 0.875, loss 0.125: RS 7.
        assertEquals(87.5f, rsi.rsiValues[4]!!, 1e-4f)
        assertEquals(listOf(null, null, null), rsi.rsiMovingAverage.take(3))
        // 62.5 is (50 + 75) / 2 and 81.25 is (75 + 87.5) / 2: the average of the last two RSI
        // values, starting once two exist.
        assertEquals(62.5f, rsi.rsiMovingAverage[3]!!, 1e-4f)
        assertEquals(81.25f, rsi.rsiMovingAverage[4]!!, 1e-4f)
    }

    @Test
    fun rsiIsAHundredWithoutALoss() {
        // The closes only rise, so the average loss is 0 and the RSI reads 100.
        assertEquals(100f, RSIEntity(2, 1, stocks(1f, 2f, 3f)).rsiValues[2]!!, 0f)
    }

    @Test
    fun theMovingAverageAveragesTheBarsThereAreUntilTheWindowIsFull() {
        // Early values average the bars available: 1, then (1 + 2) / 2 = 1.5, then the full
        // windows give 2, 3 and 4.
        assertEquals(listOf(1f, 1.5f, 2f, 3f, 4f), SMAEntity(3, stocks(1f, 2f, 3f, 4f, 5f)).smaValues)
    }
}
