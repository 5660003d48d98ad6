/*
 * Reads the key as a string set through getStringSet. A missing key or a null result falls back to
 * the default set, so observers never see null.
 */
package com.gallatia.mobile.utils

import android.content.SharedPreferences

class SharedPreferenceStringSetLiveData protected constructor(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Set<String>
) : SharedPreferenceLiveData<Set<String>>(preferences, key, defaultValue) {
    override fun readPreference(defValue: Set<String>, key: String): Set<String> {
        return sharedPrefs.getStringSet(key, defValue) ?: defValue
    }

}
