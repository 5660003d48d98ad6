package com.gallatia.mobile.ui.splash

import com.gallatia.mobile.AppRun
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A start after the servers went down: the parameters saved by the last start carry the app on
 * to the version check, which cannot connect; the connection-error dialog, and no main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartServerDownTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()

        @JvmStatic
        @AfterClass
        fun serverBack() = AppRun.startServer()
    }

    /** A first start with no saved parameters goes on with the app's own (assets), to the same dialog. */
    @Test
    fun aFreshInstallShowsTheConnectionErrorToo() {
        AppRun.stopServer()

        val splash = AppRun.open(AppRun.launcherIntent()) as SplashActivity

        AppRun.poll { splash.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull() }
        AppRun.snapshot(splash, "splash-server-down")
        assertNull(shadowOf(splash).nextStartedActivity)

        // Once the servers are back, the app's retry (every 3 s) takes their parameters.
        AppRun.startServer()
        AppRun.poll { splash.appSettingRepository.cacheParameters.value?.cCYs?.takeIf { it.size > 1 } }
    }

    @Before
    fun serverUp() = AppRun.startServer()
}
