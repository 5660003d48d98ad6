@file:JvmName("SharedPreferenceLiveDataKt")

package com.gallatia.mobile.utils

import android.content.SharedPreferences

/**
 * Convenience extension that creates a [SharedPreferenceStringLiveData] for the given key
 * on this [SharedPreferences] instance.
 */
fun SharedPreferences.stringLiveData(key: String, defaultValue: String): SharedPreferenceStringLiveData =
    SharedPreferenceStringLiveData(this, key, defaultValue)
