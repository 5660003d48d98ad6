package com.gallatia.mobile.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Various utility methods to work with dates
 */
object DateUtils {

    private val monthDayFormat: SimpleDateFormat = SimpleDateFormat("MM-dd", Locale.ROOT)
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ROOT)

    fun Date?.format2(): String {
        return if (this == null) {
            "-"
        } else {
            dateFormat.format(this)
        }
    }

}
