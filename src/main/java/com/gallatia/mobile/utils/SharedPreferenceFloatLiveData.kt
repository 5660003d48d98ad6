/*
 * Reads the key as a Float through getFloat. Observers get the default while the key is missing,
 * and receive updates as the stored value changes.
 */
package com.gallatia.mobile.utils

import android.content.SharedPreferences

class SharedPreferenceFloatLiveData protected constructor(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Float
) : SharedPreferenceLiveData<Float>(preferences, key, defaultValue) {
    override fun readPreference(defValue: Float, key: String): Float {
        return sharedPrefs.getFloat(key, defValue)
    }
}
