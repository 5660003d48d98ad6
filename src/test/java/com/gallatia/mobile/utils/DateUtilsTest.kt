/*
 * Checks DateUtils through a Gson instance that has DateSerializer registered for Date, so each
 * case goes through the same read and write path. It covers the display formats, a write-then-read
 * round trip, ISO text with an offset or with Z, empty text and text in another pattern.
 */
package com.gallatia.mobile.utils

import com.gallatia.mobile.utils.DateUtils.exDateFormat
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DateUtilsTest {
    private val gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateSerializer()).create()

    private fun read(json: String): Date? = gson.fromJson(json, Date::class.java)

    @Test
    fun datesPrintAsYearMonthDayAndMissingOnesAsDash() {
        val date = read("\"2024-05-06T09:30:15+08:00\"")
        assertEquals("2024/05/06", DateUtils.format2(date))
        assertEquals("05-06", DateUtils.monthDayFormat.format(date!!))
        assertEquals("-", null.exDateFormat())
    }

    @Test
    fun serializerWritesWhatItReadsBack() {
        val date = Date(1714959015250L)
        assertEquals(date, read(gson.toJson(date)))
    }

    @Test
    fun isoTextWithOffsetReadsToTheSameInstantWithOrWithoutMilliseconds() {
        // 09:30:15 at +08:00 is 01:30:15 UTC, the same instant as the next line's text except for
        // its 500 ms, which is why the two expected millis differ by exactly 500.
        assertEquals(1714959015000L, read("\"2024-05-06T09:30:15+08:00\"")!!.time)
        assertEquals(1714959015500L, read("\"2024-05-06T01:30:15.500Z\"")!!.time)
    }

    @Test
    fun emptyTextIsNoDate() {
        // Empty text gives a null Date rather than an exception, unlike the dotted pattern below.
        assertNull(read("\"\""))
    }

    @Test(expected = JsonParseException::class)
    fun otherTextIsRejected() {
        read("\"06.05.2024\"")
    }
}
