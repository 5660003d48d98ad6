/*
 * Reads the key as a String; a missing key or a stored null falls back to the default, so
 * observers never see null.
 */
package com.gallatia.mobile.utils

import android.content.SharedPreferences

class SharedPreferenceStringLiveData(
    preferences: SharedPreferences,
    key: String,
    defaultValue: String
) : SharedPreferenceLiveData<String>(preferences, key, defaultValue) {
    override fun readPreference(defValue: String, key: String): String {
        return sharedPrefs.getString(key, defValue) ?: defValue
    }
}
