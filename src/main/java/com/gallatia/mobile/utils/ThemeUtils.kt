/*
 * Picks the app theme from a settings index stored as a string. Null preferences, a non-number or
 * an out-of-range index all give DEFAULT. For example, "1" gives BRIGHT and "5" gives DEFAULT.
 */
package com.gallatia.mobile.utils

import android.content.SharedPreferences
import com.gallatia.mobile.android.prod.R

object ThemeUtils {
    enum class ThemeEnum(val resId: Int) {
        DEFAULT(resId = R.style.Theme_App_Default),
        BRIGHT(resId = R.style.Theme_App_Dark)
    }

    fun getTheme(pref: SharedPreferences?): ThemeEnum {
        // The settings list stores the index as a string.
        val themeIndex = pref?.getString("_SETTING_THEME_", "0")?.toIntOrNull() ?: 0
        val themes = ThemeEnum.values()

        return pref?.let {
            when (themeIndex < 0 || themeIndex > themes.size - 1) {
                true -> {
                    ThemeEnum.DEFAULT
                }
                false -> {
                    themes[themeIndex]
                }
            }
        } ?: run {
            ThemeEnum.DEFAULT
        }
    }
}
