package com.gallatia.mobile.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Various utility methods to work with dates
 */
object DateUtils {

    val monthDayFormat: SimpleDateFormat = SimpleDateFormat("MM-dd", Locale.ROOT)
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ROOT)

    fun format2(date: Date?): String {
        return if (date == null) {
            "-"
        } else {
            dateFormat.format(date)
        }
    }

    /**
     * Ex-dates and pay dates, as format2 prints them: "2024/05/06", or "-" when missing.
     */
    fun Date?.exDateFormat(): String = format2(this)

}
