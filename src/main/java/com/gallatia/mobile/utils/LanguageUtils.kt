/*
 * Keeps the app's language choice in default shared preferences under "_SETTING_LANGUAGE_" and
 * builds contexts whose configuration uses the matching Locale. When nothing is stored yet, the
 * first read picks a code from the device's locale list and saves it. Later reads then stay fixed
 * even if the device language changes.
 */
package com.gallatia.mobile.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.core.os.LocaleListCompat
import androidx.preference.PreferenceManager
import java.util.Locale

object LanguageUtils {
    fun getLanguage(pref: SharedPreferences): String {
        // An empty string means no language has been saved yet.
        val s = pref.getString("_SETTING_LANGUAGE_", "")!!
        return if (s != "") {
            s
        } else {
            val locale = LocaleListCompat.getAdjustedDefault().toLanguageTags()
            // Only the start of the comma-separated tag list is tested. "en-US" gives "eng",
            // "zh-Hans-CN" gives "gb", and anything else, such as "zh-Hans-SG" or "fr", gives
            // "big5".
            val lang = when {
                locale.startsWith("en") -> "eng"
                locale.startsWith("zh-Hans-CN") -> "gb"
                else -> "big5"
            }
            pref.edit().putString("_SETTING_LANGUAGE_", lang).apply()
            lang
        }
    }

    private fun toLocale(lang: String?): Locale {
        // Any code other than "eng" or "gb", including null, maps to traditional Chinese.
        return when (lang) {
            "eng" -> Locale.ENGLISH
            "gb" -> Locale.SIMPLIFIED_CHINESE
            else -> Locale.TRADITIONAL_CHINESE
        }
    }

    fun createContextWithSavedLanguage(context: Context): Context {
        val pref =
            PreferenceManager.getDefaultSharedPreferences(context)
        val locale = toLocale(getLanguage(pref))
        // Copies the current configuration so that only the locale changes; the passed context is
        // left untouched.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /**
     * A context in the saved language, read afresh on every call (see createContextWithSavedLanguage).
     */
    fun getLocaleContext(context: Context): Context = createContextWithSavedLanguage(context)

    /**
     * Works like the saved-language version but takes the code as a parameter, so preferences are
     * neither read nor written.
     */
    fun createLocalizedContext(context: Context, lang: String?): Context {
        val locale = toLocale(lang)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
