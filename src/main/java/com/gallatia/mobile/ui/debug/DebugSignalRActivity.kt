/*
 * A Hilt-injected debug screen with two buttons: one closes the activity and the other throws an
 * uncaught RuntimeException. Hilt fills the repository fields during `super.onCreate`, so they can
 * only be used after that call.
 */
package com.gallatia.mobile.ui.debug

import android.os.Bundle
import android.widget.Button
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.UserRepository
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

@AndroidEntryPoint
class DebugSignalRActivity : Hilt_DebugSignalRActivity() {

  @Inject
  lateinit var userRepository: UserRepository

  @Inject
  lateinit var appSettingRepository: AppSettingRepository

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_debug_signal_ractivity)

    findViewById<Button>(R.id.btnConnect).setOnClickListener {
      finish()
    }

    findViewById<Button>(R.id.btnCrashReport).setOnClickListener {
      // Thrown on the main thread from a click handler with nothing to catch it, this exception
      // terminates the app process.
      throw RuntimeException("I am dying X ")
    }
  }

  /**
   * Starts at 0 and allows atomic updates from several threads.
   */
  val connectCount = AtomicInteger(0)

  companion object {
    const val INDEX = 0
  }

}
