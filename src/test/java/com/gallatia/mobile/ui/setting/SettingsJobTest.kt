/*
 * Checks the settings screen opened from the More tab: the colour, theme and language choices, the
 * about dialog, and the language sent to the account on the server. Preferences are reset before
 * each test. Tests then work through helpers: fragment finds the settings fragment, click scrolls
 * a preference row into view and clicks it, and choose opens a list preference's dialog and clicks
 * one of its entries. After a theme or language change the activity is recreated, and recreated
 * finds the new instance, which must replace the old reference. One test reads the account profile
 * over HTTP to confirm the language reached the server.
 */
package com.gallatia.mobile.ui.setting

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import com.gallatia.mobile.ui.main.more.MoreSteps
import com.gallatia.mobile.ui.setting.fragment.SettingsFragment
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Settings from More: language, up/down colour, theme, about. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    /**
     * A getter, so each use reads the default shared preferences of the Robolectric application
     * again.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun englishUsualColoursLight() {
        // commit writes synchronously, so these values are in place before any screen reads them.
        prefs.edit().putString("_SETTING_LANGUAGE_", "eng").putString("_SETTING_COLOR_VALUE_", "1")
            .putString("_SETTING_THEME_", "0").commit()
    }

    @Test
    fun settingsChangeColourThemeLanguageAndShowAbout() {
        val main = MoreSteps.openMore()
        MoreSteps.top(main).settingLabel.performClick()
        var settings = AppRun.follow(main) as SettingsActivity
        AppRun.snapshot(settings, "settings")

        choose(settings, "_SETTING_COLOR_VALUE_", 1)
        // Entry 1 of the colour list stores "-1", read here straight from the preferences.
        assertEquals("-1", prefs.getString("_SETTING_COLOR_VALUE_", null))

        choose(settings, "_SETTING_THEME_", 1)
        // The theme change recreates the activity, so the old reference would still show the old
        // theme.
        settings = recreated(settings)
        assertEquals(R.style.Theme_App_Dark, themeOf(settings))

        choose(settings, "_SETTING_LANGUAGE_", 1)
        settings = recreated(settings)
        assertEquals(Locale.TRADITIONAL_CHINESE, settings.resources.configuration.locales[0])

        click(fragment(settings), "about")
        // The about dialog is a child of the settings fragment; idle lets its view be created
        // before the text is read.
        val about = AppRun.poll { fragment(settings).childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull() }
        AppRun.idle()
        assertTrue(about.requireView().findViewById<TextView>(R.id.tvDesc).text.contains("1.10.2"))
        AppRun.snapshot(about, "settings-about")
    }

    @Test
    fun signedInTheLanguageIsAppliedAndSentToTheServer() {
        val main = AppRun.signIn(MoreSteps.openMore())
        // The token is read once after sign-in and is used for the direct profile requests.
        val token = main.userRepository.token
        MoreSteps.top(main).settingLabel.performClick()
        var settings = AppRun.follow(main) as SettingsActivity
        choose(settings, "_SETTING_LANGUAGE_", 1)
        settings = recreated(settings)
        assertEquals(Locale.TRADITIONAL_CHINESE, settings.resources.configuration.locales[0])
        // Polls because the server may learn the new language only after the screen has changed.
        AppRun.poll { prefLang(token).takeIf { it == "big5" } }
        AppRun.snapshot(settings, "settings-big5")
        // Back to English, on the server too (the stand-in's account is shared by the other tests).
        choose(settings, "_SETTING_LANGUAGE_", 0)
        // Waiting for "eng" makes sure the reset reached the server before the test ends.
        AppRun.poll { prefLang(token).takeIf { it == "eng" } }
    }

    /** The account's preferred language as the stand-in holds it. */
    private fun prefLang(token: String): String {
        // A plain GET of the profile with the bearer token; getInputStream throws on an HTTP error
        // status.
        val connection = java.net.URL("${AppRun.baseUrl}/RestAPI/Service/v1/my/profile").openConnection()
        connection.setRequestProperty("Authorization", "Bearer $token")
        // The regex captures the word value of the PrefLang field; the !! throws if the field is
        // missing.
        return Regex("\"PrefLang\": *\"(\\w+)\"").find(connection.getInputStream().bufferedReader().readText())!!.groupValues[1]
    }

    private fun fragment(settings: Activity) =
        AppRun.poll { (settings as SettingsActivity).supportFragmentManager.findFragmentById(R.id.settings) as SettingsFragment? }

    /** Taps the preference row of [key]. */
    private fun click(fragment: PreferenceFragmentCompat, key: String) {
        val list = fragment.listView
        // The preference list's adapter implements PreferencePositionCallback, which maps a key to
        // its adapter position.
        val position = (list.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition(key)
        list.scrollToPosition(position)
        // After the scroll, polls until the row's view holder is bound, since it may not exist
        // yet.
        AppRun.poll { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        AppRun.idle()
    }

    /** Opens the list preference [key] and picks its entry [index]. */
    private fun choose(settings: SettingsActivity, key: String, index: Int) {
        click(fragment(settings), key)
        // This tag is the one under which PreferenceFragmentCompat shows its preference dialogs,
        // in the activity's fragment manager.
        val dialog = AppRun.poll {
            settings.supportFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") as DialogFragment?
        }
        AppRun.idle()
        val list = (dialog.dialog as AlertDialog).listView
        // getChildAt counts shown rows, so it matches entry index only while the dialog list
        // starts at its first entry.
        list.performItemClick(list.getChildAt(index), index, index.toLong())
        AppRun.idle()
    }

    /** The new instance of a recreated screen. */
    private fun recreated(settings: SettingsActivity): SettingsActivity = AppRun.poll {
        // The registry lists resumed activities; the new instance is any SettingsActivity other
        // than the old one, and null until recreation finishes.
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<SettingsActivity>().firstOrNull { it !== settings }
    }

    /**
     * Robolectric's shadow reports the theme resource the activity was given.
     */
    private fun themeOf(activity: Activity): Int = org.robolectric.Shadows.shadowOf(activity).callGetThemeResId()

    @Test
    fun swappedColoursRecolourTheWatchList() {
        val main = MoreSteps.openMore()
        MoreSteps.top(main).settingLabel.performClick()
        val settings = AppRun.follow(main) as SettingsActivity
        choose(settings, "_SETTING_COLOR_VALUE_", 1)
        // Settings are closed and the same main screen is reused, so the change must reach it
        // without a restart.
        settings.finish()
        val again = main
        again.findViewById<android.view.View>(R.id.navigation_stock_quote).performClick()
        // Searches every watch-list page's items for a stock whose change ratio starts with "+",
        // polling until one has loaded.
        val rising = AppRun.poll {
            again.watchListGroupFragment.childFragmentManager.fragments
                .filterIsInstance<com.gallatia.mobile.ui.main.watchlist.fragment.WatchListFragment>()
                .flatMap { it.viewModel.itemList.value.orEmpty() }
                .filterIsInstance<com.gallatia.mobile.ui.main.watchlist.fragment.data.WatchListData.StockLiteItem>()
                .firstOrNull { it.priceChangeRatioStr?.startsWith("+") == true }
        }
        // With the colours swapped, a rising stock takes the down colour.
        assertEquals(R.color.down, rising.upDownColorResId)
        AppRun.snapshot(again, "watch-list-swapped-colours")
    }
}
