package com.gallatia.mobile.ui.login_fido

import com.gallatia.mobile.AppRun
import com.gallatia.mobile.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Sign-in jobs (issue 15, jobs 1-4), from the launcher through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppRun.startServer()
    }

    private fun start() = AppRun.follow(AppRun.open(AppRun.launcherIntent())) as MainActivity

    @Test
    fun signInStepSignsTheUserInFromMore() {
        val main = AppRun.signIn(start())
        assertTrue(main.userRepository.isLoggedIn())
        assertEquals("8800123", main.appSettingRepository.lastUserId)
        AppRun.snapshot(main, "signin-more-signed-in")
    }
}
