/*
 * Reads the key as a Long through getLong. Observers get the default while the key is missing, and
 * follow later changes.
 */
package com.gallatia.mobile.utils

import android.content.SharedPreferences

class SharedPreferenceLongLiveData protected constructor(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Long
) : SharedPreferenceLiveData<Long>(preferences, key, defaultValue) {
    override fun readPreference(defValue: Long, key: String): Long {
        return sharedPrefs.getLong(key, defValue)
    }
}
