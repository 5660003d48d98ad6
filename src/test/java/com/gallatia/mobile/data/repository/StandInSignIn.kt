package com.gallatia.mobile.data.repository

import android.content.Context
import android.os.Looper
import androidx.room.Room
import com.gallatia.mobile.NativeFunction
import com.gallatia.mobile.data.db.CpyDB
import com.gallatia.mobile.di.Migration22To23
import com.gallatia.mobile.di.Migration23To24
import com.gallatia.mobile.di.Migration24To25
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.request.OTPVerifyRequest
import com.gallatia.mobile.di.ApplicationModule_ProvideGsonFactory
import com.google.gson.JsonObject
import java.net.URL
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/*
 * Steps the repository tests share against the stand-in server (stubs/server.py with
 * stubs/signin.py), under Robolectric.
 */

/** The database as the component builds it (ids 8, 9, 10), on the stand-in native library. */
internal fun openCpyDB(context: Context): CpyDB {
    System.loadLibrary("SignatureLib")
    return Room.databaseBuilder(context, CpyDB::class.java, "cpy.db")
        .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(NativeFunction().helloDB().toCharArray())))
        .addMigrations(Migration22To23(22, 23), Migration23To24(23, 24), Migration24To25(24, 25))
        .allowMainThreadQueries()
        .build()
        // Opened here, before a repository's background work opens it: a close racing that first
        // open deadlocks in Room (the tests close it; the app never does).
        .also { it.openHelper.writableDatabase }
}

/** Runs the main looper, where LiveData, Retrofit callbacks and Dispatchers.Main run. */
internal fun <T : Any> poll(check: () -> T?): T {
    repeat(1500) {
        shadowOf(Looper.getMainLooper()).idle()
        check()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("Timed out")
}

/** The first value that is not a loading Resource. */
internal fun <T : Any> LiveData<T>.finished(): T {
    var last: T? = null
    val observer = Observer<T> { last = it }
    observeForever(observer)
    try {
        return poll { last?.takeIf { it !is Resource<*> || it.status != Status.LOADING } }
    } finally {
        removeObserver(observer)
    }
}

internal fun fido(start: (FidoCallback) -> Unit): Pair<Int, String> {
    var result: Pair<Int, String>? = null
    start { code, message -> result = code to message }
    return poll { result }
}

internal fun basic(id: String, password: String) =
    "Basic " + Base64.getEncoder().encodeToString("$id:$password".toByteArray())

/**
 * Password sign-in on a device new to the account: login, the one-time code (the one the
 * stand-in at baseUrl "sent by SMS"), then the device's credential.
 */
internal fun UserRepository.registerDevice(baseUrl: String, account: String, password: String) {
    val login = fidoLoginInit(account, basic(account, password)).finished().data!!
    assertEquals("Y", login.isRegDeviceRequired)
    val token = "Bearer ${login.fido2Token}"
    val otp = initOTP(token).finished().data!!
    val json = URL("$baseUrl/stub/last-otp?account=$account").readText()
    val code = ApplicationModule_ProvideGsonFactory().get().fromJson(json, JsonObject::class.java)["OTP"].asString
    val verified = restApiService.verifyDeviceOtp(token, profileId,
        OTPVerifyRequest(code, otp.oTPSessionToken), Statistics.ApiKey.api_register_otp_verify).finished()
    assertTrue(verified is ApiSuccessResponse)

    val (result, message) = fido { registerFIDO(token, otp.oTPSessionToken!!, null, null, it) }
    assertEquals(message, 0, result)
}
