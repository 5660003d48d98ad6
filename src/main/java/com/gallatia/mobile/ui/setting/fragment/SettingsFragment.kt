package com.gallatia.mobile.ui.setting.fragment

import android.content.SharedPreferences
import android.os.Bundle

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.gallatia.mobile.android.prod.BuildConfig
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.utils.CommonUtils
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.ThemeUtils

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var appSetting: AppSettingRepository

    /**
     * The listener is unregistered on pause, so preference changes are only handled while the
     * fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        preferenceScreen.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        preferenceScreen.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        // This only takes effect if the preferences XML defines a preference with the key "about".
        findPreference<Preference>("about")?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val context = requireContext()
            CommonUtils.showPageDialog(
                    "${context.getString(R.string.about_this_app)}: coinYes ${BuildConfig.VERSION_NAME}",
                    "<ul>" +
                            "<li><b>Developed by</b>: Sample Studio<a href=\"${Statistics.AppUrl.web_Bitsonar}\">⁽⁺⁾</a></li>" +
                            "<li><b>Developed on</b>: 2019 - Present</li>" +
                            "<li><b>Source code</b>: <a href=\"${BuildConfig.APP_REPOSITORY}\">github</a></li>" +
                            "</ul><b>APIs & supports provided by</b>:" +
                            "<ol>" +
                                "<li>Public APIs provided by each exchange, respectively. IP acquisition is required.<br/><i>(refer to <a href=\"${Statistics.AppUrl.web_Sites.replace("%s", context.getString(R.string.url_historical))}\">each exchange</a>)</i></li>" +
                                "<li>App-related APIs & data hosting by <a href=\"${Statistics.AppUrl.web_AWS.replace("%s", "")}\">AWS</a><br/><i>(Asia Pacific - Seoul / private)</i></li>" +
                                "<li>Communication service by <a href=\"${Statistics.AppUrl.web_Firebase}\">Firebase</a><br/><i>(Asia Pacific - Seoul / private)</i></li>" +
                                "<li>3rd party updates by <a href=\"${Statistics.AppUrl.web_CoinCap}\">coincap</a>, <a href=\"${Statistics.AppUrl.web_Bithumb}\">bithumb𝒑𝒓𝒐</a><br/></li>" +
                            "</ol>"+
                            BuildConfig.APP_NOTICE_INFO
            )
            // Returning true marks the click as handled.
            true
        }
    }

    override fun onSharedPreferenceChanged(
            sharedPreferences: SharedPreferences?,
            key: String?
    ) {
        // These strings must match the preference keys in the XML; any other key, or a null key,
        // is ignored.
        when(key) {
            "_SETTING_LANGUAGE_" ->{
                appSetting.apply {
                    // A missing or null stored value reaches setLanguage as an empty string.
                    // updateLang then reads language after the change has been applied.
                    setLanguage(
                            sharedPreferences?.getString(key, "")
                            ?: ""
                    ).also { _ ->
                        userRepository.updateLang(language)
                    }
                }
                // Recreating the activity makes its views reload using the newly chosen language.
                requireActivity().recreate()

            }
            "_SETTING_COLOR_VALUE_" -> appSetting.colorSetting = PriceUtils.getColorSetting(sharedPreferences)
            "_SETTING_THEME_" ->{
                appSetting.apply {
                    theme = ThemeUtils.getTheme(sharedPreferences)
                }
                // If the fragment is no longer attached, activity is null and the recreate is
                // skipped.
                activity?.recreate()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
