package com.gallatia.mobile.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.preference.PreferenceManager
import com.gallatia.mobile.android.prod.R
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

object PriceUtils {
    /**
     * Accepts non-negative amounts with up to two decimals and no leading zero: "0", "0.5" and
     * "12.34" pass; "01", "1." and "1.234" fail.
     */
    private val pricePattern = Regex("(^[1-9]\\d*(\\.\\d{1,2})?$)|(^0(\\.\\d{1,2})?$)")
    @JvmField
    val priceRegex: Regex = pricePattern

    /**
     * Prints two to four fraction digits: 1.5 gives "1.50" and 1.23456 gives "1.2346".
     */
    private val priceFormat = DecimalFormat("0.00##")
    private val signedPriceFormat = DecimalFormat("+0.00#;-0.00#")
    private val signedPercentFormat = DecimalFormat("+0.00%;-0.00%")
    private val thousandsFormat = DecimalFormat(",##0.00")
    private val signedThousandsFormat = DecimalFormat("+,##0.00;-,##0.00")
    val groupedDecimalFormat = DecimalFormat(",##0.######")
    private val compactFormat = DecimalFormat("0.##")
    val threeDecimalFormat = DecimalFormat("0.###")
    val fiveDecimalFormat = DecimalFormat("0.#####")
    private val tripleDecimalFormat = DecimalFormat("0.000")
    private val fixedTwoFormat = DecimalFormat("0.00")

    /** Effective gearing, delta and entitlement ratio: up to three places, "0.5" or "10". */
    val ratioFormat = DecimalFormat("0.###")

    /** P/E ratios, always two places: "12.30". */
    val peRatioFormat = DecimalFormat("0.00")

    private val unitSuffixes = arrayOf("", "K", "M", "B", "T")

    fun getChartColor(res: Resources, pref: SharedPreferences?, value: Double): Int {
        // A negative color setting swaps the up and down colors; zero is shown as up.
        val increaseValue = value * getColorSetting(pref)

        return when {
            increaseValue > 0.0 -> {
                ResourcesCompat.getColor(res, R.color.chart_up, null)
            }
            increaseValue < 0.0 -> {
                ResourcesCompat.getColor(res, R.color.chart_down, null)
            }
            else -> {
                ResourcesCompat.getColor(res, R.color.chart_up, null)
            }
        }
    }

    /**
     * 증감값에 따라 색상값을 가져옴
     */
    @JvmStatic
    fun getChangeColor(context: Context, value: Double): Int {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        return ContextCompat.getColor(context, getChangeColorRes(pref, value))
    }

    /**
     * 증감값에 따라 색상 리소스 ID를 가져옴
     */
    fun getChangeColorRes(pref: SharedPreferences, value: Double): Int {
        // Uses the same sign rule as getChartColor, but zero maps to the neutral colorSecondary.
        val increaseValue = value * getColorSetting(pref)

        return when {
            increaseValue > 0.0 -> {
                R.color.up // 상승
            }
            increaseValue < 0.0 -> {
                R.color.down // 하락
            }
            else -> {
                R.color.colorSecondary // 보합
            }
        }
    }

    /**
     * 1 for the usual colours, -1 for swapped ones; without preferences the usual colours.
     */
    fun getColorSetting(pref: SharedPreferences?): Int {
        return (pref?.getString("_SETTING_COLOR_VALUE_", "1")
            ?.toInt()) ?: 1
    }

    /**
     * K, M, B, T 단위가 붙은 문자열을 숫자로 변환
     */
    fun parseAbbreviatedValue(value: String): Double {

        var multi = 0.0

        if (value.isEmpty()) {
            multi = 0.0
        } else {
            // Suffix matching is case-sensitive. Without a known suffix the value is not scaled,
            // and unparsable text gives 0.0. "1.5K" gives 1500.0 and "2M" gives 2000000.0.
            val unit = value.substring(value.length - 1, value.length)
            var index = unitSuffixes.indexOf(unit)

            // 순번
            if (index == -1)
                index = 0

            var _str = value

            if (index > 0)
                _str = _str.substring(0, _str.length - 1)

            multi = (_str.toDoubleOrNull() ?: 0.0) * 1000.0.pow(index.toDouble())
        }
        return multi
    }

    fun formatPercent(value: Double): String {
        // The input is already a percent and is rounded to two places first, so 12.3456 gives
        // "12.35%".
        return "${fixedTwoFormat.format((value * 100).roundToInt() / 100.0)}%"
    }

    fun formatTripleDecimal(value: Double): String {
        return tripleDecimalFormat.format(value)
    }

    fun formatSignedCompact(value: Double): String {
        val values = abbreviate(3, value)
        return signedThousandsFormat.format(values.first) + values.second
    }

    fun formatCompactShort(value: Double): String {
        val values = abbreviate(1, value)
        return thousandsFormat.format(values.first) + values.second
    }

    @JvmStatic
    fun formatCompactLong(value: Double): String {
        val values = abbreviate(3, value)
        return thousandsFormat.format(values.first) + values.second
    }

    /**
     * Picks suffix i where 1000^i < |value| < 1000^(i+1) and i >= index. The bounds are strict, so
     * exactly 1000 is not scaled. With index 3, 2.5e9 gives (2.5, "B") and 2.5e6 is returned
     * unchanged.
     */
    private fun abbreviate(index: Int, value: Double): Pair<Double, String> {
        var value = value
        var unit = ""

        val amount = abs(value)

        for (i in unitSuffixes.indices) {
            if (amount > 1000.0.pow(i.toDouble()) && amount < 1000.0.pow((i + 1).toDouble()) && index <= i) {
                unit = unitSuffixes[i]
                value /= 1000.0.pow(i.toDouble())
                break
            }
        }
        return Pair(value, unit)
    }

    fun formatCompactDecimal(value: Number): String {
        val values = abbreviate(1, value.toDouble())
        return groupedDecimalFormat.format(values.first) + values.second
    }

    @JvmStatic
    fun formatSignedPrice(value: Double?): String {
        return value?.let { signedPriceFormat.format(it) } ?: ""
    }

    @JvmStatic
    fun formatSignedPercent(value: Double?): String {
        // The input is in percent units; dividing by 100 cancels the pattern's x100, so 1.5 gives
        // "+1.50%".
        return value?.let { signedPercentFormat.format(it / 100) } ?: ""
    }

    fun formatPrice(value: Double?): String {
        return value?.let { priceFormat.format(it) } ?: "N/A"
    }

    /**
     * Text colour for a price or value, by the chart's rule: falling takes the down colour, rising
     * and unchanged the up colour (a negative colour setting swaps them).
     */
    fun getPriceColor(context: Context, value: Double): Int {
        return getChartColor(context.resources, PreferenceManager.getDefaultSharedPreferences(context), value)
    }

    /**
     * True for an amount the user may submit: the price pattern above ("12.34"), and above zero.
     */
    fun isValidPrice(value: String): Boolean {
        return pricePattern.matches(value) && value.toDouble() > 0.0
    }

    fun isValidAmount(value: String): Boolean = isValidPrice(value)

    /** Same as formatPrice for a known value: 2.5 gives "2.50". */
    fun toPriceString(value: Double): String = priceFormat.format(value)

    /** Price-like decimals (highs, lows, averages, spreads), up to three places: 0.005 gives "0.005". */
    fun formatDecimal(value: Double): String = threeDecimalFormat.format(value)

    /** Money with grouping and two places: 1234.5 gives "1,234.50". */
    @JvmStatic
    fun formatAmount(value: Double): String = thousandsFormat.format(value)

    /** formatAmount with a sign, zero as "+0.00": -1234.5 gives "-1,234.50". */
    @JvmStatic
    fun formatSignedAmount(value: Double): String = signedThousandsFormat.format(value)

    /** formatSignedPrice for a known value: 0.05 gives "+0.05". */
    @JvmStatic
    fun formatSignedChange(value: Double): String = signedPriceFormat.format(value)

    /** Market capitalisation, scaled from K up: 2.5e9 gives "2.50B". */
    fun formatCompactAmount(value: Double): String = formatCompactShort(value)

    /** Turnover, scaled from K up with two places: 12345678.0 gives "12.35M". */
    fun formatTurnover(value: Double): String = formatCompactShort(value)

    /** Volume, scaled from K up with at most two places: 1234567 gives "1.23M", 999 gives "999". */
    fun formatVolume(value: Long): String = toCompactString(value.toDouble())

    /** A premium is a percentage, printed as formatPercent prints it. */
    fun formatPremium(value: Double): String = formatPercent(value)

    fun formatCompact(value: Long): String = toCompactString(value.toDouble())

    /** Scaled from K up with at most two places: 12345.0 gives "12.35K", 500.0 gives "500". */
    fun toCompactString(value: Double): String {
        val values = abbreviate(1, value)
        return compactFormat.format(values.first) + values.second
    }

    fun Double.pricePattern(): String = priceFormat.format(this)

    fun Double.percentPattern(): String = formatPercent(this)

    fun Double.groupedDecimalPlace(): String = groupedDecimalFormat.format(this)
}
