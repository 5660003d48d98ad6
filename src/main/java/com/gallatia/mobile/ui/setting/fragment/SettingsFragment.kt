/*
 * Shows the app preferences from XML and copies changed values into the repositories. The change
 * listener is registered in onResume and removed in onPause, so changes are handled only while the
 * fragment is resumed. A language change stores the value, sends it to the user repository and
 * recreates the activity. A theme change stores the theme and also recreates, while a color change
 * is only stored.
 */
package com.gallatia.mobile.ui.setting.fragment

import android.content.SharedPreferences
import android.os.Bundle

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.gallatia.mobile.android.prod.BuildConfig
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.utils.DialogUtils
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.ThemeUtils

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Hilt fills these fields at attach; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var appSettingRepository: AppSettingRepository

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so a paused screen ignores preference writes.
        preferenceScreen.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        preferenceScreen.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        // This only takes effect if the preferences XML defines a preference with the key "about".
        // The dialog shows the app's version; the child fragment manager ties it to this fragment.
        findPreference<Preference>("about")?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            DialogUtils.show(childFragmentManager,
                    message = "Version: ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})\n",
                    cancelable = true)
            true
        }
    }

    override fun onSharedPreferenceChanged(
            sharedPreferences: SharedPreferences?,
            key: String?
    ) {
        // Keys must match the keys in the preferences XML; any other key does nothing.
        when(key) {
            "_SETTING_LANGUAGE_" ->{
                appSettingRepository.apply {
                    // A missing or null stored value reaches setLanguage as an empty string.
                    // updateLang then reads language after the change has been applied.
                    setLanguage(
                            sharedPreferences?.getString(key, "")
                            ?: ""
                    ).also { _ ->
                        userRepository.updateLang(language)
                    }
                }
                // Rebuilds the screen so the new language shows; the listener runs only while
                // resumed, so an activity is attached.
                requireActivity().recreate()

            }
            "_SETTING_COLOR_VALUE_" -> appSettingRepository.colorSetting = PriceUtils.getColorSetting(sharedPreferences)
            "_SETTING_THEME_" ->{
                appSettingRepository.apply {
                    theme = ThemeUtils.getTheme(sharedPreferences)
                }
                // Recreates so the new theme is applied; with no activity attached, nothing
                // happens.
                activity?.recreate()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
