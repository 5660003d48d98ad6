/*
 * Keeps app-wide settings and device identity in SharedPreferences and offers LiveData views over
 * the same preference keys. The init block starts a background load of system parameters. A
 * database copy under one day old is used as is. Otherwise the parameters are fetched from the
 * REST API and cached, and if the fetch fails the bundled asset is published and the load retries
 * every three seconds. Push tokens from two receivers are merged into one LiveData that several
 * properties return. Setters write the preference first and then the field, so the
 * preference-backed LiveData and the in-memory values agree.
 */
package com.gallatia.mobile.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.util.Base64
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.gallatia.mobile.BaiduPushNotificationReceiver
import com.gallatia.mobile.FirebaseNotificationReceiver
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.db.CacheParametersDao
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.data.model.db.CacheParameters
import com.gallatia.mobile.data.model.request.LoginRequest
import com.gallatia.mobile.data.model.response.SystemParameters
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.data.model.response.WatchList
import com.gallatia.mobile.data.model.response.WatchListGroup
import com.gallatia.mobile.utils.LanguageUtils
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.SharedPreferenceBooleanLiveData
import com.gallatia.mobile.utils.ThemeUtils
import com.gallatia.mobile.utils.stringLiveData
import com.gallatia.mobile.utils.system.AppSignatureHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.BufferedReader
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Needs the shared preferences, a Gson instance, the REST service and the cache DAO; construction
 * already starts network and database work through the init block.
 */
class AppSettingRepository(
    val context: Context,
    private val pref: SharedPreferences,
    val gson: Gson,
    private val restApi: RestApiService,
    private val cacheParametersDao: CacheParametersDao
) {
    /**
     * Uses a plain Job that the shown code never cancels, so the retry loop in
     * refreshSystemParameters can run for the repository's whole life.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * Starts at EMPTY so observers get a value before the first load posts anything.
     */
    private val cacheParametersLiveData: MutableLiveData<CacheParameters> =
        MutableLiveData(CacheParameters.EMPTY)

    val cacheParameters: LiveData<CacheParameters> = cacheParametersLiveData

    /**
     * Publishes parameters from the first source that works: a fresh database row, then the API,
     * then the asset. Only the asset path goes on to retry.
     */
    private suspend fun refreshSystemParameters() {
        // A DAO failure is treated like an empty table, so the code goes on to fetch instead of
        // stopping.
        val cacheParameters = try {
            cacheParametersDao.get()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        // A missing dateMillis counts as 0, so the age is huge and the row is stale. A row written
        // 23 hours ago is valid; one written 25 hours ago is fetched again.
        val valid =
            cacheParameters != null && System.currentTimeMillis() - (cacheParameters.dateMillis
                ?: 0L) <= TimeUnit.DAYS.toMillis(1)

        if (valid) {
            cacheParametersLiveData.postValue(cacheParameters)
            return
        }

        // A null API answer is turned into an exception so it takes the same fallback path as a
        // network error.
        val new = try {
            val wrapper =
                restApi.getSystemParameters(
                    language,
                    Statistics.ApiKey.api_system_params
                ) ?: throw IllegalStateException("Empty system parameters")
            val systemParametersCombined = wrapper.toCacheParameters()
            // A failed insert is only logged; the fetched parameters are still published, and the
            // next start fetches again.
            try {
                cacheParametersDao.insert(systemParametersCombined)
            } catch (e: Exception) {
                Timber.e(e)
            }
            val wll = wrapper.systemParameters.defaultWatchLists
            // Seeds the device's own watch lists from the server defaults only when the local
            // group has no lists yet, so choices the user already made are kept.
            if (localWatchListGroup.lists.isNullOrEmpty() && wll != null) {
                withContext(Dispatchers.Main) {
                    setLocalWatchListGroup(localWatchListGroup.copy(lists = wll))
                }
            }
            val daysToRemind = wrapper.systemParameters.daysToRemind
            // Stored so the next start has the value before any parameters load.
            pref.edit {
                putInt("_SYS_NOTIFICATION_ALERT_DAYS_TO_REMIND_", daysToRemind)
            }
            this@AppSettingRepository.daysToRemind = daysToRemind
            systemParametersCombined
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        if (new != null) {
            cacheParametersLiveData.postValue(new)
            return
        }

        // The asset is published but never inserted, so each retry still finds no valid row and
        // calls the API again.
        try {
            cacheParametersLiveData.postValue(loadSystemParametersFromAssets())
        } catch (e: Exception) {
            Timber.e(e)
        }

        // retry
        delay(3000)
        // Each retry starts over from the database check, so a row cached meanwhile also ends the
        // loop.
        refreshSystemParameters()
    }

    /**
     * Parses the bundled asset with its own Gson instance; a missing or malformed asset throws,
     * and the caller catches it.
     */
    private fun loadSystemParametersFromAssets(): CacheParameters {
        val json: String = context.assets.open("system-parameters.txt")
            .bufferedReader().use(BufferedReader::readText)
        val wrapper = Gson().fromJson(json, SystemParameters.Wrapper::class.java)
        return wrapper.toCacheParameters()
    }

    /**
     * Forwards only SUCCESS values, so loading or error states never replace a token already held.
     * The latest success from either receiver wins.
     */
    private val pushLiveData = MediatorLiveData<Resource<String>>().apply {
        addSource(BaiduPushNotificationReceiver.pushResource) {
            if (it.status == Status.SUCCESS) {
                value = it
            }
        }
        addSource(FirebaseNotificationReceiver.pushResource) {
            if (it.status == Status.SUCCESS) {
                value = it
            }
        }
    }

    val notificationClosedLiveData: LiveData<Resource<String>>
        get() = pushLiveData

    /** The push address (FCM token or Baidu channel id) sent as the ARN header of sign-in. */
    val arnData: LiveData<Resource<String>> get() = pushLiveData
    /**
     * deviceTokenData, deviceToken and appSettingSource all return the same merged LiveData as
     * notificationClosedLiveData and arnData.
     */
    val deviceTokenData: LiveData<Resource<String>> get() = pushLiveData
    val deviceToken: LiveData<Resource<String>> get() = pushLiveData
    val appSettingSource: LiveData<Resource<String>> get() = pushLiveData

    /** Every push token registered so far, Firebase first. */
    val pushTokens: List<String>
        get() = listOfNotNull(FirebaseNotificationReceiver.pushResource.value,
            BaiduPushNotificationReceiver.pushResource.value)
            .filter { it.status == Status.SUCCESS }.mapNotNull { it.data }

    /**
     * Read once from preferences; the setter shown here changes only the field.
     */
    var theme: ThemeUtils.ThemeEnum = ThemeUtils.getTheme(pref)
        @JvmName("theme") get
        @JvmName("theme") set
    fun getTheme() = theme

    var language: String = LanguageUtils.getLanguage(pref)
        @JvmName("language") get
        private set
    fun getLanguage() = language
    fun getLanguageCode() = language

    /** The Accept-Language of requests made before the user's profile (PrefLang) is loaded. */
    val defaultProfileId: String get() = language
    /**
     * Writing the key first makes languageLiveData, which watches the same key, emit the new
     * value.
     */
    fun setLanguage(value: String) {
        pref.edit {
            putString("_SETTING_LANGUAGE_", value)
        }
        language = value
    }

    /**
     * Falls back to the language read at construction when the key is absent.
     */
    private val languageLiveData: LiveData<String> =
        pref.stringLiveData("_SETTING_LANGUAGE_", language)

    fun getLanguageLiveData() = languageLiveData

    var colorSetting: Int = PriceUtils.getColorSetting(pref)

    /** The price colour scheme: screens are redrawn when it changes. */
    fun getDisplayMode() = colorSetting

    /**
     * Generated once and stored, so the same id is returned on every launch until the app's data
     * is cleared.
     */
    val deviceId: String =
        pref.getString("_SYS_DEVICE_ID_V2_", null) ?: run {
            val value = UUID.randomUUID().toString()
            pref.edit { putString("_SYS_DEVICE_ID_V2_", value) }
            value
        }

    /**
     * Uses the Bluetooth name when it can be read and is non-empty, otherwise Build.MODEL. That
     * text is UTF-8 Base64-encoded on one line, and any failure gives "". It is stored, so it is
     * worked out only once.
     */
    val deviceName = pref.getString("_SYS_DEVICE_NAME_", null)
        ?: run {
            val bluetoothName: String =
                try {
                    Settings.Secure.getString(
                        context.contentResolver,
                        "bluetooth_name"
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                    ""
                }
            val value =
                bluetoothName
                    .ifEmpty { Build.MODEL }.run {
                        try {
                            Base64.encodeToString(toByteArray(), Base64.NO_WRAP) ?: ""
                        } catch (t: Throwable) {
                            ""
                        }
                    }
            pref.edit { putString("_SYS_DEVICE_NAME_", value) }
            value
        }

    /** This device as sign-in and the trade-book hub name it: DeviceID, its session, DeviceName. */
    val deviceKey: String get() = deviceId
    /**
     * uuid and sessionId both return deviceId, and appKey returns the encoded device name.
     */
    val uuid: String get() = deviceId
    val sessionId: String get() = deviceId
    val appKey: String get() = deviceName

    /** The operating system, as device lists and the push-auth test describe the device. */
    val deviceInfo: LiveData<Resource<String>> =
        MutableLiveData(Resource.success("Android ${Build.VERSION.RELEASE}"))

    /**
     * The first app signature, or "" when the helper finds none.
     */
    val appHash = AppSignatureHelper(context).getAppSignatures().getOrNull(0) ?: ""


    /**
     * Setting the value stores it, tags crash reports and analytics with it, and makes
     * lastUserIdLiveData emit through the shared key.
     */
    var lastUserId: String = pref.getString("_SYS_LAST_USER_ID_", "") ?: ""
        set(value) {
            pref.edit { putString("_SYS_LAST_USER_ID_", value) }
            FirebaseCrashlytics.getInstance().setUserId(value)
            FirebaseAnalytics.getInstance(context).setUserId(value)
            field = value
        }

    val lastUserIdLiveData =
        pref.stringLiveData("_SYS_LAST_USER_ID_", "")

    /**
     * Only saveToken writes this, keeping the field and the preference in step.
     */
    var lastUserToken: String =
        pref.getString("_SYS_LAST_USER_TOKEN_", "") ?: ""
        private set

    /** Keeps the signed-in client's account id (the profile's ClientID). */
    fun saveToken(token: String) {
        pref.edit { putString("_SYS_LAST_USER_TOKEN_", token) }
        lastUserToken = token
    }

    /**
     * sessionToken returns lastUserId, while clientId and clientAccountId both return
     * lastUserToken.
     */
    val sessionToken: String get() = lastUserId
    val clientId: String get() = lastUserToken
    val clientAccountId: String get() = lastUserToken

    /**
     * Defaults to true; detailTodayOrderExpandLiveData watches the same key with the same default.
     */
    var detailTodayOrderExpand =
        pref.getBoolean("_SYS_LAST_IS_DETAIL_TODAY_ORDER_EXPAND_", true)

    val detailTodayOrderExpandLiveData: SharedPreferenceBooleanLiveData =
        SharedPreferenceBooleanLiveData(
            pref,
            "_SYS_LAST_IS_DETAIL_TODAY_ORDER_EXPAND_",
            true
        )

    /**
     * Starts at 1 when nothing is stored. Only refreshSystemParameters replaces it, after a
     * successful fetch.
     */
    var daysToRemind =
        pref.getInt("_SYS_NOTIFICATION_ALERT_DAYS_TO_REMIND_", 1)
        private set

    /**
     * Is 0 until a value has been stored; the setter writes the preference before the field.
     */
    var lastNotificationClosedAlert =
        pref.getLong("_SYS_LAST_NOTIFICATION_CLOSED_ALERT_", 0)
        set(value) {
            pref.edit { putLong("_SYS_LAST_NOTIFICATION_CLOSED_ALERT_", value) }
            field = value
        }

    private val currentTimeLiveData: MutableLiveData<Long> =
        MutableLiveData(System.currentTimeMillis())

    val currentTimeSecondLiveData: LiveData<Long> = currentTimeLiveData

    /**
     * A cold flow that emits the current time, then waits a second, for as long as it is
     * collected.
     */
    private val oneSecondSubject: Flow<Long> = flow {
        while (true) {
            emit(System.currentTimeMillis())
            delay(1000)
        }
    }

    /**
     * asLiveData collects only while there are active observers and cancels the ticking after its
     * default timeout once they all leave.
     */
    val oneSecondLiveData = oneSecondSubject.asLiveData()

    /** The one place the session timeout ticks from: once a second while observed. */
    val sessionState: LiveData<Long> = oneSecondLiveData

    private val lastActiveTimeLiveData = MutableLiveData(System.currentTimeMillis())

    /** The last time the user touched the app, the start of the idle timeout. */
    val lastActiveTime: LiveData<Long> = lastActiveTimeLiveData

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun setLastTouchTime(time: Long) {
        lastActiveTimeLiveData.value = time
    }

    /** The base currency of the system parameters. */
    val currency: LiveData<String> =
        cacheParameters.map { p -> p.cCYs.firstOrNull { it.isBaseCcy }?.ccyCode ?: "HKD" }

    /** Saves the device's own watch-list group, the one shown while signed out. */
    fun setLocalWatchListGroup(value: WatchListGroup) {
        // Writing the preference makes localWatchListGroupLiveData emit the parsed group; the
        // field keeps the value for code that reads it directly.
        pref.edit { putString("_LOCAL_WATCH_LIST_GROUP_", gson.toJson(value)) }
        localWatchListGroup = value
    }

    fun getLocalWatchListGroupLiveData() = localWatchListGroupLiveData

    /**
     * An empty or unreadable stored string becomes the empty fallback group from
     * parseWatchListGroup.
     */
    private val localWatchListGroupLiveData: LiveData<WatchListGroup> =
        pref.stringLiveData(
            "_LOCAL_WATCH_LIST_GROUP_",
            ""
        ).map { parseWatchListGroup(it) }

    private var localWatchListGroup: WatchListGroup =
        parseWatchListGroup(pref.getString("_LOCAL_WATCH_LIST_GROUP_", "")!!)

    /**
     * An empty string makes Gson return null, which gives an empty list; malformed JSON is caught
     * and also gives an empty list.
     */
    private var bioErrorList =
        try {
            val itemsType =
                object : TypeToken<List<LoginRequest.BiometricLog?>?>() {}.type
            val s =
                pref.getString(KEY, "") ?: ""
            gson.fromJson<List<LoginRequest.BiometricLog>>(
                s,
                itemsType
            ) ?: listOf()
        } catch (e: Exception) {
            listOf<LoginRequest.BiometricLog>()
        }

    fun getBioErrorHistory() = bioErrorList

    /** Biometric failures not yet sent with a sign-in; setting it also stores them. */
    var bioAuthErrorHistory: List<LoginRequest.BiometricLog>
        get() = bioErrorList
        set(value) {
            pref.edit { putString(KEY, gson.toJson(value)) }
            bioErrorList = value
        }

    val prefs: SharedPreferences get() = pref

    /**
     * Stored as one comma-joined string. "a,,b" reads back as [a, b], and "" reads back as an
     * empty list.
     */
    private val loginAccountHistoryLiveData: LiveData<List<String>> =
        pref.stringLiveData(
            KEY_LOGIN_ACCOUNT_HISTORY,
            ""
        ).map {
            it.split(',').filter { it.isNotEmpty() }
        }

    var loginAccountHistory: List<String> =
        pref.getString(KEY_LOGIN_ACCOUNT_HISTORY, "")?.split(',')
            ?.filter { it.isNotEmpty() } ?: emptyList()
        private set

    fun getLoginAccountHistoryLiveData() = loginAccountHistoryLiveData
    val accountListSource: LiveData<List<String>> get() = loginAccountHistoryLiveData

    /**
     * Entries must not contain commas: reading splits on them, so "x,y" would come back as two
     * accounts.
     */
    fun setLoginAccountHistory(history: ArrayList<String>) {
        pref.edit { putString(KEY_LOGIN_ACCOUNT_HISTORY, history.joinToString(",")) }
        loginAccountHistory = history
    }

    private val stockChartSettingLiveData: LiveData<StockChartSetting> =
        pref.stringLiveData(
            KEY_STOCK_CHART_SETTING,
            ""
        ).map {
            parseStockChartSetting(it)
        }

    var stockChartSetting: StockChartSetting =
        parseStockChartSetting(pref.getString(KEY_STOCK_CHART_SETTING, "")!!)

    fun getStockChartSettingLiveData() = stockChartSettingLiveData

    /**
     * An empty string makes Gson return null, so DEFAULT is used; malformed JSON is logged and
     * also gives DEFAULT.
     */
    fun parseStockChartSetting(data: String) = try {
        gson.fromJson(data, StockChartSetting::class.java) ?: StockChartSetting.DEFAULT
    } catch (e: Exception) {
        Timber.e(e)
        StockChartSetting.DEFAULT
    }

    /**
     * The !! turns Gson's null for an empty string into an exception, so "" and malformed JSON
     * both give an empty group with an empty string and Date(0).
     */
    fun parseWatchListGroup(data: String) = try {
        gson.fromJson(data, WatchListGroup::class.java)!!
    } catch (e: Exception) {
        WatchListGroup(
            listOf(),
            "",
            Date(0)
        )
    }

    /**
     * The signed-in client's watch-list group as the server last answered or accepted it; null
     * while signed out, when the device's own group is shown.
     */
    private val serverWatchListGroupLiveData = MutableLiveData<WatchListGroup?>(null)

    /** Keeps [group] as the signed-in client's watch-list group; null goes back to the device's. */
    fun saveWatchListGroup(group: WatchListGroup?) = serverWatchListGroupLiveData.postValue(group)

    /** The watch-list group the screens show (the first setting): the server's while signed in. */
    val firstSetting: LiveData<WatchListGroup> = MediatorLiveData<WatchListGroup>().apply {
        // The server group comes first, then the local LiveData's value, then the field. The field
        // covers the time before the local source has emitted.
        val update = { _: Any? ->
            value = serverWatchListGroupLiveData.value ?: localWatchListGroupLiveData.value ?: localWatchListGroup
        }
        addSource(serverWatchListGroupLiveData, update)
        addSource(localWatchListGroupLiveData, update)
    }

    /** The lists of [firstSetting]. */
    val watchLists: LiveData<List<WatchList>?> = firstSetting.map { it.lists }

    /** The stock chart's settings (the second setting). */
    val secondSetting: LiveData<StockChartSetting> get() = stockChartSettingLiveData

    /** Spread tables by pid as fetched, filled by the stock repository. */
    val spreadTables: MutableMap<String, SpreadTable> = ConcurrentHashMap()

    val sharedPreferences: SharedPreferences get() = pref

    /**
     * Holds values to be handed over once: reading a key removes it.
     */
    private val map = mutableMapOf<Any, Any>()

    fun setOneKeyPublish(key: Any, value: Any) {
        map[key] = value
    }

    /**
     * A second read of the same key returns null until it is set again.
     */
    fun getOneKeyPublish(key: Any): Any? {
        return map.remove(key)
    }

    // Last, so the coroutine and the token listener see every property initialised.
    init {
        // Returns at once; cacheParameters stays EMPTY until the first post from the background
        // load.
        scope.launch {
            refreshSystemParameters()
        }
        // Without Firebase (not initialised, or no Play services) push falls back to Baidu.
        try {
            // The listener gets this repository so it can act on it when the token task completes.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(PushTokenCompleteListener(this))
        } catch (e: Exception) {
            Timber.e(e)
            BaiduPushNotificationReceiver.init(context)
        }
    }

    companion object {
        /**
         * Public, unlike the other keys; it names the stored biometric error history.
         */
        const val KEY = "_LOCAL_BIO_CREDENTIAL_ERROR_HISTORY_"
        private const val KEY_LOGIN_ACCOUNT_HISTORY = "_LOCAL_LOGIN_ACCOUNT_HISTORY_"
        private const val KEY_STOCK_CHART_SETTING = "_LOCAL_STOCK_CHART_SETTINGS_"
    }
}
