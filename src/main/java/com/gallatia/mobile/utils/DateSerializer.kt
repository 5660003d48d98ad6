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
 * date reads back unchanged. Reads that form and the one without milliseconds
 * ("2024-05-06T09:30:15+08:00"), as the servers send them. An empty string reads as null;
 * anything else throws JsonParseException.
 */
class DateSerializer : JsonSerializer<Date>, JsonDeserializer<Date> {

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return src?.let { JsonPrimitive(SimpleDateFormat(WRITE_PATTERN, Locale.ROOT).format(it)) } ?: JsonNull.INSTANCE
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        if (json == null || json.isJsonNull) return null
        val text = json.asString.trim()
        if (text.isEmpty()) return null
        for (pattern in READ_PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.ROOT).apply { isLenient = false }
            val position = ParsePosition(0)
            val date = format.parse(text, position)
            if (date != null && position.index == text.length) return date
        }
        throw JsonParseException("Unparseable date: \"$text\"")
    }

    private companion object {
        const val WRITE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        val READ_PATTERNS = listOf(WRITE_PATTERN, "yyyy-MM-dd'T'HH:mm:ssXXX")
    }
}
