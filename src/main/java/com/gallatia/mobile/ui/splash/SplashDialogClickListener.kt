/*
 * Handles button clicks on the splash dialogs, and actionType picks how the launch continues. The
 * four actions record a notification dismissal and check the version, open notification settings
 * and defer the check, continue to MainActivity, or close the app. The listener reads and writes
 * the activity's repository and pending flag directly.
 */
package com.gallatia.mobile.ui.splash

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings

class SplashDialogClickListener constructor(private val activity: SplashActivity, private val actionType: Int) : DialogInterface.OnClickListener {

    companion object {
        const val ACTION_CLOSE = 0
        const val ACTION_PROCCED = 1
        const val ACTION_NOT_NOW = 2
        const val ACTION_SETTING = 3
    }

    override fun onClick(di: DialogInterface, i: Int) {
        when (actionType) {
            ACTION_NOT_NOW -> {
                var sysTime = System.currentTimeMillis()
                // Saving the time restarts the daysToRemind wait before the notification prompt
                // appears again.
                activity.appSettingRepository.lastNotificationClosedAlert = sysTime
                activity.step2CheckVersion()
            }
            ACTION_SETTING -> {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // API 26 and later use the Settings constants. Below that, the action string is
                // spelled out and the package and uid are passed as plain extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS";
                    intent.putExtra("app_package", activity.packageName);
                    intent.putExtra("app_uid", activity.applicationInfo.uid);
                }
                activity.startActivity(intent)
                var sysTime = System.currentTimeMillis()
                activity.appSettingRepository.lastNotificationClosedAlert = sysTime
                // onResume runs the version check once the user returns from settings.
                activity.versionCheckPending = true;
            }
            ACTION_PROCCED -> {
                activity.stepFinal()
            }
            ACTION_CLOSE -> {
                // Closes the splash together with the activities below it in this task that share
                // its affinity.
                activity.finishAffinity()
            }
        }
    }

}
