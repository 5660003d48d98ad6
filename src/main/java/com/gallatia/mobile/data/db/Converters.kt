/*
 * Room type converters that turn a Long into a Date and JSON text into lists, and back again; each
 * of them maps null to null. The DAO implementation also uses the same gson directly.
 */
package com.gallatia.mobile.data.db

import androidx.room.TypeConverter
import com.gallatia.mobile.data.model.etnet.CommonClass
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class Converters {
    val gson = Gson() // 提供 GSON 實例

    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }

    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toIntList(value: String?): List<Int>? {
        if (value == null) return null
        // The TypeToken keeps the element type at runtime, so Gson builds Longs, Ints or VCMDetail
        // objects rather than raw doubles or maps; malformed text throws here, with no fallback.
        val listType = object : TypeToken<List<Int>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun toLongList(value: String?): List<Long>? {
        if (value == null) return null
        val listType = object : TypeToken<List<Long>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun toVCMDetailList(value: String?): List<CommonClass.VCMDetail>? {
        if (value == null) return null
        val listType = object : TypeToken<List<CommonClass.VCMDetail>>() {}.type
        return gson.fromJson(value, listType)
    }

    // The writers below store a list as its JSON text and a null list as NULL.
    @TypeConverter
    fun fromIntList(list: List<Int>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun fromLongList(list: List<Long>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun fromVCMDetailList(list: List<CommonClass.VCMDetail>?): String? = list?.let { gson.toJson(it) }
}
