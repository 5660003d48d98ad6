/*
 * Reads the key as a Boolean through SharedPreferences.getBoolean, so observers get the default
 * until the key holds a value.
 */
package com.gallatia.mobile.utils

import android.content.SharedPreferences

class SharedPreferenceBooleanLiveData(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Boolean
) : SharedPreferenceLiveData<Boolean>(preferences, key, defaultValue) {
    override fun readPreference(defValue: Boolean, key: String): Boolean {
        return sharedPrefs.getBoolean(key, defValue)
    }
}
