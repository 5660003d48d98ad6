/*
 * Runs the app's launch checks before it hands off to MainActivity. onCreate waits for cached
 * parameters from AppSettingRepository and screens the device for root. It may then prompt about
 * disabled notifications. After that, step2CheckVersion asks the server for version limits, and
 * stepFinal forwards the launch intent's data to MainActivity. Each stage ends either in a dialog,
 * whose SplashDialogClickListener resumes the chain, or in a direct call to the next stage.
 * versionCheckPending is shared with the listener so that onResume can restart the version check
 * after the user comes back from the settings screen.
 */
package com.gallatia.mobile.ui.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import com.gallatia.mobile.DeepLinkObject
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.ApiErrorResponse
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.db.CacheParameters
import com.gallatia.mobile.data.model.response.VersionInfo
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.cashdeposit.ConfirmActionClickListener
import com.gallatia.mobile.ui.debug.DebugDialogClickListener
import com.gallatia.mobile.ui.main.MainActivity
import com.gallatia.mobile.utils.DialogUtils
import com.gallatia.mobile.utils.LocalNotificationUtils
import com.gallatia.mobile.utils.SystemUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    companion object {
        /**
         * Passed as the flags argument to getPackageInfo, so only the basic package info is
         * requested.
         */
        const val DEFAULT_ARG = 0

        /**
         * Shows an error dialog with an empty title and a single OK button. The version check uses
         * it both for a network failure and for any error response.
         */
        fun showConnectionError(activity: SplashActivity) {
            DialogUtils.show(activity.supportFragmentManager, "",
                activity.getString(R.string.error_msg_cannot_connect_server), null,
                false, R.string.common_ok, DebugDialogClickListener(2), null)
        }
    }

    @Inject lateinit var restApiService: RestApiService
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var appSettingRepository: AppSettingRepository

    /**
     * The settings action of SplashDialogClickListener sets this, and onResume consumes it once.
     */
    var versionCheckPending: Boolean = false


    /**
     * Sends the profile id, the installed versionName, and "Y" or "N" for whether Google Play
     * services report SUCCESS, then branches on the minimum and latest versions that come back.
     */
    fun step2CheckVersion() {
        val packageInfo = packageManager.getPackageInfo(packageName, DEFAULT_ARG)
        val appVersion = packageInfo.versionName
        val playServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        restApiService.getVersionInfo(userRepository.profileId, appVersion, if(playServicesAvailable == ConnectionResult.SUCCESS) "Y" else "N", Statistics.ApiKey.api_version_check).enqueue(object : Callback<VersionInfo.Wrapper> {
            override fun onFailure(call: Call<VersionInfo.Wrapper>, t: Throwable) {
                Timber.e(t)
                showConnectionError(this@SplashActivity)
            }

            override fun onResponse(call: Call<VersionInfo.Wrapper>, response: Response<VersionInfo.Wrapper>) {
                // ApiResponse.create sorts the raw response into success or error, and only those
                // two branches are handled here.
                when(val resp = ApiResponse.create(response)) {
                    is ApiSuccessResponse -> {
                        val versionInfo = resp.body.versionInfo
                        val compareVersion = SystemUtils.compareVersions(packageManager.getPackageInfo(packageName, DEFAULT_ARG).versionName,
                                versionInfo.minimum)
                        val compareLatestVersion = SystemUtils.compareVersions(packageManager.getPackageInfo(packageName, DEFAULT_ARG).versionName,
                                versionInfo.latest)
                        val dialogClickListener = ConfirmActionClickListener(this@SplashActivity, 5, versionInfo)
                        // The minimum is tested first, so a version below both limits gets this
                        // dialog. No SplashDialogClickListener is attached here, so nothing in
                        // this branch calls stepFinal.
                        if (compareVersion == -1) {//mandatory update
                            DialogUtils.show(supportFragmentManager, getString(R.string.common_system_message),
                                    versionInfo.updateMessage, null,
                                    false, R.string.common_update, dialogClickListener, null)
                        } else if (compareLatestVersion == -1) {
                            // The version is not below the minimum but is below the latest. Cancel
                            // uses ACTION_PROCCED, which calls stepFinal, so the user can skip the
                            // update and continue.
                            DialogUtils.showConfirmCancel(supportFragmentManager, getString(R.string.common_system_message),
                                    versionInfo.updateMessage, null,
                                    true, R.string.common_update, R.string.common_cancel, dialogClickListener, SplashDialogClickListener(this@SplashActivity, SplashDialogClickListener.ACTION_PROCCED))
                        } else {
                            // Neither comparison returned -1, so the installed version counts as
                            // current and the launch goes straight on.
                            stepFinal()
                        }
                    }
                    is ApiErrorResponse -> {
                        showConnectionError(this@SplashActivity)
                    }
                }
            }
        })
    }

    /**
     * Waits 500 ms off the main thread. It then builds and starts the MainActivity intent on
     * Dispatchers.Main and finishes the splash.
     */
    fun stepFinal() {
        Timber.d("PEI %s", System.currentTimeMillis())
        val splashTime: Long = 500
        CoroutineScope(Dispatchers.Default).launch {
            delay(splashTime)
            withContext(Dispatchers.Main) {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                // A launch from a notification whose category is "PushAuth" gets the PushAuth deep
                // link and a copy of every string extra. getString returns null for extras that
                // are not strings, so those are dropped.
                if (getIntent().getStringExtra("category") == "PushAuth") {
                    intent.data = Uri.parse(DeepLinkObject.getDeepLinkBasisByNotificationType(LocalNotificationUtils.NotificationType.PushAuth))
                    val extras = getIntent().extras
                    extras?.let {
                        val keys = extras.keySet()
                        for (key in keys) {
                            val value = extras.getString(key)
                            value?.let {
                                intent.putExtra(key, it)
                            }
                        }
                    }
                } else {
                    // Otherwise any URI in the launch intent is passed through unchanged, so
                    // MainActivity receives the link that opened the app.
                    if (getIntent().data != null) {
                        intent.data = getIntent().data
                    }
                }
                startActivity(intent)
            }
            // This sits after withContext, so it runs only once startActivity has returned.
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // When the splash is not the root of its task, every check is skipped and the app goes
        // straight to MainActivity.
        if (!isTaskRoot) {
            stepFinal()
            return
        }
        // An empty version is treated as "cache not ready", so the observer stays attached until
        // an emission carries a version.
        appSettingRepository.cacheParameters.observe(this, object : Observer<CacheParameters> {
            override fun onChanged(it: CacheParameters) {
            if (it.version != "") {
                // The checks run once: later emissions (a refresh or a retry) must not repeat them
                // or start MainActivity again.
                appSettingRepository.cacheParameters.removeObserver(this)
                // Rules from the cached parameters, where null counts as no extra rules.
                val detections = if (it.rootedDetections == null) listOf() else it.rootedDetections!!
                var rootedReason = ""
                val isEmulator = CommonUtils.isEmulator()
                val buildTags = Build.TAGS
                // Built-in checks run in this order and the first hit wins: test-keys in the build
                // tags (ignored on emulators), Superuser.apk, /system/xbin/su (ignored on
                // emulators), then running `which su`.
                if (!isEmulator && buildTags != null && buildTags.contains("test-keys")) {
                    rootedReason = "test-keys"
                } else if (File("/system/app/Superuser.apk").exists()) {
                    rootedReason = "Superuser.apk"
                } else if (File("/system/xbin/su").exists() && !isEmulator) {
                    rootedReason = "/system/xbin/su"
                } else {
                    var process: Process? = null
                    var isRooted = false;
                    try {
                        process = Runtime.getRuntime().exec(arrayOf("which", "su"))
                        val inf = BufferedReader(InputStreamReader(process.inputStream))
                        // `which` prints a line only when it finds su. Empty output or any
                        // exception leaves isRooted false, and the finally block destroys the
                        // child process either way.
                        isRooted = inf.readLine() != null // null: not rooted & others: rooted
                    } catch (e: Throwable) {
                        //not rooted
                    } finally {
                        process?.destroy()
                    }
                    if (isRooted) rootedReason = "su is existing"
                    // The server rules run only when the built-in checks found nothing.
                    if (rootedReason.isBlank()) {
                        for (detection in detections) {
                            when (detection.method) {
                                "file-exist" -> {
                                    // Each value is looked up as an installed package name, and
                                    // NameNotFoundException means the package is absent. The loop
                                    // does not stop at a hit, so the last installed package in the
                                    // list becomes the reason.
                                    for (lookUpPath in detection.values) {
                                        try {
                                            applicationContext.packageManager.getPackageInfo(lookUpPath, 0)
                                            rootedReason = lookUpPath
                                        } catch (e: PackageManager.NameNotFoundException) {
                                            // do nothing
                                        }
                                    }
                                }

                                "symbolic-links" -> {
                                    // The directories to search are SystemUtils.getRootPaths plus
                                    // each PATH entry whose slash-terminated form is not already
                                    // in the list. For example, PATH "/sbin:/vendor/bin" adds
                                    // "/sbin" unless "/sbin/" is already there.
                                    var paths: MutableList<String> = SystemUtils.getRootPaths()
                                    val envPath = System.getenv("PATH")
                                    if (envPath != null && envPath != "") {
                                        for (path in envPath.split(":")) {
                                            if (!paths.contains(if (path.endsWith("/")) path else "$path/")) {
                                                paths.add(path)
                                            }
                                        }
                                    } else {
                                        paths = paths.toMutableList()
                                    }
                                    // The first file found in any directory ends both loops
                                    // through the label. File joins the directory and the name
                                    // with a separator, while the reason string is a plain
                                    // concatenation of the two.
                                    l@ for (lookUpPath in detection.values) {
                                        for (path in paths) {
                                            val totalPath = "$path$lookUpPath"
                                            if (File(path, lookUpPath).exists()) {
                                                rootedReason = totalPath
                                                break@l
                                            }
                                        }
                                    }
                                }
                            }
                            // The loop stops after the first rule that sets a reason. Rules with
                            // an unrecognized method are passed over.
                            if (rootedReason.isNotEmpty()) {
                                break
                            }
                        }
                    }
                }
                // On a hit, the reason is recorded as a non-fatal Crashlytics exception. The only
                // button uses ACTION_CLOSE, so the launch never proceeds.
                if (rootedReason.isNotBlank()) {
                    FirebaseCrashlytics.getInstance().recordException(RuntimeException(rootedReason))
                    DialogUtils.show(supportFragmentManager, "",
                            getString(R.string.error_msg_root_device) + "\n " + rootedReason,
                            null, false, R.string.common_ok, SplashDialogClickListener(this@SplashActivity,
                            SplashDialogClickListener.ACTION_CLOSE), null)
                } else {

                    // Prompts only while notifications are disabled and after
                    // daysToRemind days have passed since the last dismissal. For 7 days
                    // that is 7 × 3600 × 24 × 1000 = 604,800,000 ms. 3600L keeps an Int day count
                    // from overflowing.
                    if ((System.currentTimeMillis() - appSettingRepository.lastNotificationClosedAlert > appSettingRepository.daysToRemind * 3600L * 24 * 1000) && !NotificationManagerCompat.from(this@SplashActivity).areNotificationsEnabled()) {
                        // The settings button opens the notification settings and defers the
                        // version check to onResume. "Not now" records the time and continues the
                        // launch immediately.
                        DialogUtils.showConfirmCancel(supportFragmentManager, getString(R.string.common_system_message), getString(R.string.error_notification_not_allowed),
                                null, true, R.string.setting_title, R.string.common_not_now, SplashDialogClickListener(this@SplashActivity, SplashDialogClickListener.ACTION_SETTING), SplashDialogClickListener(this@SplashActivity, SplashDialogClickListener.ACTION_NOT_NOW))

                    } else {
                        step2CheckVersion()
                    }
                }
            }
            }
        })
    }

    /**
     * Clearing the flag first means later resumes do not repeat the check.
     */
    override fun onResume() {
        super.onResume()
        if (versionCheckPending) {
            versionCheckPending = false
            step2CheckVersion()
        }
    }
}
