/*
 * Exposes one preference key as LiveData. Each time observers become active it reads the current
 * value, then listens for changes to that key. It stops listening when inactive. Subclasses supply
 * only the typed read.
 */
package com.gallatia.mobile.utils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

abstract class SharedPreferenceLiveData<T>(
    val sharedPrefs: SharedPreferences,
    val key: String,
    val defaultValue: T
) : LiveData<T>() {

    private val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) {
                value = readPreference(defaultValue, changedKey!!)
            }
        }

    override fun onActive() {
        // Reading before registering picks up any change made while no listener was attached.
        value = readPreference(defaultValue, key)
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    abstract fun readPreference(defValue: T, key: String): T

}
