/*
 * Base for the app's screens that applies the saved language, theme and display mode, records the
 * time of each press, and reacts to app-wide events. onCreate snapshots the three settings and
 * attaches two BaseActivityObserver instances, one for network state and one for the
 * countdown-logout flag. onResume compares that snapshot with the repository and recreates the
 * activity if anything changed. Otherwise it registers with EventBus, and onPause unregisters, so
 * the subscriber methods below only run between resume and pause.
 */
package com.gallatia.mobile.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.gallatia.mobile.data.EventBusMsg
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.base.dialog.LoadingDialog
import com.gallatia.mobile.ui.login.dialog.CountDownLogoutDialog
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.ui.main.dialog.PushAuthDialogFragment
import com.gallatia.mobile.utils.LanguageUtils
import com.gallatia.mobile.utils.ThemeUtils
import com.gallatia.mobile.utils.network.ServiceMonitorService
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var appSettingRepository: AppSettingRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var serviceMonitorService: ServiceMonitorService

    /**
     * BaseActivityObserver writes these when it shows a dialog and reads them to dismiss that same
     * instance later.
     */
    var loadingDialog: LoadingDialog? = null
    var countDownLogoutDialog: CountDownLogoutDialog? = null

    /**
     * Mode 0 handles connectivity and mode 1 the countdown-logout flag; see BaseActivityObserver.
     */
    private val networkStateObserver = BaseActivityObserver(this, 0)
    private val logoutObserver = BaseActivityObserver(this, 1)
    /**
     * These snapshots are taken in onCreate and compared in onResume to detect settings changed on
     * another screen.
     */
    private var theme = ThemeUtils.ThemeEnum.DEFAULT
    private var languageCode = ""
    private var displayMode = 1

    /**
     * Wraps the context before any resources are resolved, so strings and layouts use the saved
     * language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LanguageUtils.createContextWithSavedLanguage(
                newBase
            )
        )
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                // Only presses (ACTION_DOWN) update the last-touch time, not moves or releases;
                // BaseDialogFragment does the same inside dialogs.
                appSettingRepository.setLastTouchTime(System.currentTimeMillis())
            }
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme = appSettingRepository.getTheme()
        // The theme is set here, so views a subclass inflates after calling super.onCreate use it.
        setTheme(theme.resId)
        languageCode = appSettingRepository.getLanguageCode()
        displayMode = appSettingRepository.getDisplayMode()
        // 监听网络状态变化
        serviceMonitorService.networkState
            .map { it.isConnected }  // 提取网络连接状态
            .distinctUntilChanged()  // 避免重复发送
            .observe(this, networkStateObserver)

        // distinctUntilChanged passes only flips, so values true, true, false reach logoutObserver
        // twice.
        userRepository.showCountDownDialog.distinctUntilChanged().observe(this, logoutObserver)
    }

    override fun onResume() {
        super.onResume()
        if (theme != appSettingRepository.getTheme()
            || languageCode != appSettingRepository.getLanguageCode()
            || displayMode != appSettingRepository.getDisplayMode()
        ) {
            // Returning here skips EventBus registration for this instance; the recreated activity
            // runs its own onResume.
            this.recreate()
            return
        }

        // Sticky events posted while no activity was registered are delivered as soon as this call
        // runs.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLogout(event: EventBusMsg.Logout) {
        Timber.d("BaseActivity on event: $event")

        // A forced logout starts MainActivity in a fresh task that replaces the back stack.
        // KEY_DIALOG_MSG carries the message text or, when that is null, the resource id.
        if (event.isForce) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra(
                "KEY_DIALOG_MSG", (event.msg ?: event.msgResId) as Serializable
            )
            startActivity(intent)
        }
        // Removing the sticky event, forced or not, stops it being redelivered to each activity
        // that registers afterwards.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToastMsg(event: EventBusMsg.ToastMsg) {
        Timber.d("BaseActivity on event: $event")

        Toast.makeText(this, event.msg, Toast.LENGTH_SHORT).show()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun refreshInboxMessageUnreadCount(event: EventBusMsg.RefreshInboxMessageUnreadCount) {
        if (event.isForce) {
            // This runs on an EventBus background thread, and the refresh goes to a new IO scope
            // that is not tied to this activity's lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                userRepository.refreshMessageUnreadCount()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushAuth(event: EventBusMsg.PushAuth) {
        Timber.d("BaseActivity on event: $event")
        val dialog = PushAuthDialogFragment().apply {
            // The event's data becomes the dialog's arguments unchanged.
            arguments = event.data
        }
        dialog.show(supportFragmentManager, "push_auth_dialog")
    }
}
