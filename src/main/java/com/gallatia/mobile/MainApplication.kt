/*
 * Sets up the app process: the base context is swapped for a language-adjusted one, and onCreate
 * does its work only when the current process is named com.gallatia.mobile.android.prod. In that
 * process it plants two Timber trees that pass WARN and above, starts Crashlytics, chains an
 * uncaught-exception handler, and logs repository LiveData changes. It also tracks live
 * BaseActivity instances in activityList. It registers itself with ProcessLifecycleOwner last, so
 * the foreground flag in default shared preferences is written only in that process.
 */
package com.gallatia.mobile

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.base.BaseActivity
import com.gallatia.mobile.utils.LanguageUtils
import com.gallatia.mobile.utils.system.UncaughtExceptionHandlerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import timber.log.Timber.Forest.d
import timber.log.Timber.Forest.i

@HiltAndroidApp
class MainApplication : Hilt_MainApplication(), LifecycleObserver {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var appSettingRepository : AppSettingRepository

    /**
     * Weak references keep this list from holding destroyed activities alive; entries are added on
     * create and removed on destroy by matching hashCode.
     */
    val activityList = ArrayList<WeakReference<BaseActivity>>()
    /**
     * Lazy, so the default preferences are first loaded when the first process ON_START or ON_STOP
     * arrives.
     */
    val sharedPreferencesLazy = lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    override fun attachBaseContext(base: Context) {
        // The context returned by LanguageUtils is attached in place of the one the system passed
        // in.
        super.attachBaseContext(LanguageUtils.createContextWithSavedLanguage(base))
    }

    /**
     * This logs at debug level, so the WARN-level trees planted in onCreate drop these lines.
     */
    fun dumpActivityList() {
        d("activityActiveList size: " + activityList.size)
        for (activityWP in activityList)
            d("activityActiveList: " + activityWP.get()?.javaClass?.name + " + " + activityWP.get()?.hashCode())
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP once no activity of the process is started any more, not
     * for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // The edit block applies asynchronously; readers see the flag under the key
        // "_IS_APP_ON_FOREGROUND_".
        sharedPreferencesLazy.value.edit{
            putBoolean("_IS_APP_ON_FOREGROUND_", false)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        sharedPreferencesLazy.value.edit{
            putBoolean("_IS_APP_ON_FOREGROUND_", true)
        }
    }

    override fun onCreate() {
        super.onCreate()

        val am = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Looks up our own pid among the running processes; a null list or no match leaves the
        // name null.
        val mainProcessName = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() && it.processName != null }?.processName
        // The comparison is case-sensitive, and a null name also returns here, so every setup step
        // below is skipped.
        if (!mainProcessName.equals("com.gallatia.mobile.android.prod", false)){
            return
        }

        Timber.plant(object : Timber.DebugTree(){
            override fun isLoggable(priority: Int): Boolean {
                return (priority >= Log.WARN)
            }
        })
        // Appends the same lines to the day's file in Log/, the file More's "Share log" shares.
        Timber.plant(object : Timber.DebugTree() {
            override fun isLoggable(priority: Int) = priority >= Log.WARN

            @Synchronized
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                val now = System.currentTimeMillis()
                // One file per day named yyyy-MM-dd.txt; if the external Log directory is
                // unavailable the line is silently dropped.
                val file = File(getExternalFilesDir("Log") ?: return, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".txt")
                // Each line has the form "HH:mm:ss.SSS tag: message"; the throwable t is not
                // written.
                file.appendText("${SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now)} $tag: $message\n")
            }
        })

        // initialize Firebase and Crashlytics
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().checkForUnsentReports()
        FirebaseCrashlytics.getInstance().sendUnsentReports()

        // The previous default handler is stored on the singleton before the singleton replaces
        // it.
        val handler = UncaughtExceptionHandlerImpl.getInstance().apply {
            this.context = this@MainApplication
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        }
        Thread.setDefaultUncaughtExceptionHandler(handler)



        // observeForever has no lifecycle owner, so these observers stay for the life of the
        // process; their info-level lines fall below the WARN filter.
        appSettingRepository.appSettingSource.observeForever( androidx.lifecycle.Observer {
            i("appSettingRepository  arn: $it")
        })
            userRepository.accessInfo.observeForever(androidx.lifecycle.Observer {
                i("userRepository level:${it?.accessLevel?.name}")
            }
        )
        userRepository.unreadCountData.observeForever( androidx.lifecycle.Observer {
            i("userRepository messageUnreadCount: $it")
        })
        // activity states recording.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is BaseActivity) {
                    activityList.add(WeakReference(activity))
                    dumpActivityList()
                }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (activity is BaseActivity) {
                    // Looks up the destroyed activity by comparing hashCode with each referent.
                    val index: Int = activityList.indexOfFirst { it.get().hashCode() == activity.hashCode() }
                    activityList.removeAt(index)
                    dumpActivityList()
                }
            }
        })

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    }
}
