/*
 * Pins PriceUtils' string formats and its parsing with plain JVM tests: decimal places, signs,
 * percent text, compact suffixes, suffix parsing and validation of price input.
 */
package com.gallatia.mobile.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PriceUtilsTest {

    @Test
    fun formatPriceShowsTwoToFourPlacesAndNaForNoPrice() {
        assertEquals("1.50", PriceUtils.formatPrice(1.5))
        // 1.23456 has five places and rounds to four, giving 1.2346, while 1.5 is padded to the
        // minimum of two places.
        assertEquals("1.2346", PriceUtils.formatPrice(1.23456))
        assertEquals("N/A", PriceUtils.formatPrice(null))
    }

    @Test
    fun signedFormatsAlwaysCarryASign() {
        assertEquals("+0.05", PriceUtils.formatSignedChange(0.05))
        // -0.125 keeps all three of its places and shows its own minus sign; the amount format
        // also groups thousands.
        assertEquals("-0.125", PriceUtils.formatSignedPrice(-0.125))
        assertEquals("-1,234.50", PriceUtils.formatSignedAmount(-1234.5))
    }

    @Test
    fun percentInputsAreAlreadyInPercent() {
        // 12.3456 is treated as a percent already: it is rounded to two places and given a % sign,
        // not multiplied by 100.
        assertEquals("12.35%", PriceUtils.formatPercent(12.3456))
        assertEquals("+1.50%", PriceUtils.formatSignedPercent(1.5))
    }

    @Test
    fun compactFormatsScaleOnlyFromTheirFirstSuffixAndAboveExactPowers() {
        assertEquals("2.50B", PriceUtils.formatCompactLong(2.5e9))
        // 2.5e6 comes out in full with grouping and two places, so formatCompactLong only starts
        // scaling above a million. In formatCompactShort, 1000 itself stays unscaled, while
        // toCompactString turns 12345 into 12.35K.
        assertEquals("2,500,000.00", PriceUtils.formatCompactLong(2.5e6))
        assertEquals("1,000.00", PriceUtils.formatCompactShort(1000.0))
        assertEquals("12.35K", PriceUtils.toCompactString(12345.0))
    }

    @Test
    fun parseAbbreviatedValueScalesByItsSuffix() {
        assertEquals(1500.0, PriceUtils.parseAbbreviatedValue("1.5K"), 0.0)
        assertEquals(12.0, PriceUtils.parseAbbreviatedValue("12"), 0.0)
        // Text that does not parse gives 0.0 rather than throwing.
        assertEquals(0.0, PriceUtils.parseAbbreviatedValue("abc"), 0.0)
    }

    @Test
    fun isValidPriceTakesPositiveAmountsWithAtMostTwoPlaces() {
        assertTrue(PriceUtils.isValidPrice("12.34"))
        assertTrue(PriceUtils.isValidPrice("0.5"))
        // Zero, a leading zero, three decimal places and a trailing point are each rejected.
        assertFalse(PriceUtils.isValidPrice("0"))
        assertFalse(PriceUtils.isValidPrice("01"))
        assertFalse(PriceUtils.isValidPrice("1.234"))
        assertFalse(PriceUtils.isValidPrice("1."))
    }
}
