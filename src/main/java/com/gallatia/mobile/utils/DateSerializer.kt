package com.gallatia.mobile.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Gson adapter for [Date], registered on the app's Gson.
 *
 * Writes ISO 8601 with milliseconds and offset ("2024-05-06T09:30:15.250+08:00"), so a written
 * date reads back unchanged. Reads epoch milliseconds (a JSON number or "/Date(ms)/"), ISO 8601
 * with or without fraction and offset (any number of fraction digits), "yyyy-MM-dd HH:mm:ss",
 * and the day forms "yyyy-MM-dd" and "yyyy/MM/dd" (the one DateUtils.format2 prints). Text
 * without an offset is taken in the device's time zone, as DateUtils prints it. An empty string
 * reads as null; anything else throws JsonParseException.
 */
class DateSerializer : JsonSerializer<Date>, JsonDeserializer<Date> {

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return src?.let { JsonPrimitive(SimpleDateFormat(WRITE_PATTERN, Locale.ROOT).format(it)) } ?: JsonNull.INSTANCE
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        if (json == null || json.isJsonNull) return null
        val primitive = json as? JsonPrimitive ?: throw JsonParseException("Not a date: $json")
        if (primitive.isNumber) return Date(primitive.asLong)
        val text = primitive.asString.trim()
        if (text.isEmpty()) return null
        msDatePattern.matchEntire(text)?.let { return Date(it.groupValues[1].toLong()) }
        // SimpleDateFormat reads "SSS" as a count of milliseconds, so the fraction is cut or
        // padded to exactly three digits first: ".5" is 500 ms and ".1234567" is 123 ms.
        val normalized = fractionPattern.replace(text) { "." + it.groupValues[1].take(3).padEnd(3, '0') }
        for (pattern in READ_PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.ROOT).apply { isLenient = false }
            val position = ParsePosition(0)
            val date = format.parse(normalized, position)
            if (date != null && position.index == normalized.length) return date
        }
        throw JsonParseException("Unparseable date: \"$text\"")
    }

    private companion object {
        const val WRITE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        val READ_PATTERNS = listOf(
            WRITE_PATTERN,
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd"
        )
        val msDatePattern = Regex("/Date\\((-?\\d+)(?:[+-]\\d{4})?\\)/")
        val fractionPattern = Regex("\\.(\\d+)")
    }
}
