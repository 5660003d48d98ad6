package com.gallatia.mobile.ui.splash

import com.gallatia.mobile.AppRun
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start, as the launcher does it: splash (system parameters, root check, notification
 * prompt, version check), then the main screen with the Home tab. This is also the README's
 * start command; it writes a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    @Test
    fun launcherStartsSplashThenMainWithHome() {
        val splash = AppRun.open(AppRun.launcherIntent())
        assertTrue(splash is SplashActivity)
        AppRun.snapshot(splash, "splash")

        val main = AppRun.follow(splash) as MainActivity
        AppRun.poll { main.homeFragment.takeIf { it.isResumed } }
        assertEquals(R.id.navigation_home, main.binding.bottomNavigationView.selectedItemId)
        AppRun.snapshot(main, "main-home")
    }
}
