/*
 * Reads the key as an Int through getInt. Observers get the default while the key is missing, and
 * follow later changes.
 */
package com.gallatia.mobile.utils

import android.content.SharedPreferences

class SharedPreferenceIntLiveData protected constructor(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Int
) : SharedPreferenceLiveData<Int>(preferences, key, defaultValue) {

    override fun readPreference(defValue: Int, key: String): Int {
        return sharedPrefs.getInt(key, defValue)
    }
}
