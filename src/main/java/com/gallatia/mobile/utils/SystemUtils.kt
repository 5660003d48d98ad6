/*
 * Groups device helpers: Base64 text encoding, dp-to-pixel conversion, the biometric kind the
 * device supports, the first non-loopback IPv4 address, dotted version comparison, and a list of
 * folders tied to root tools. The methods share no state; each works from its arguments or system
 * services. Only the address lookup catches failures, and it then returns an empty string.
 */
package com.gallatia.mobile.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.Base64
import android.util.TypedValue
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import timber.log.Timber
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration

/**
 * 기기 정보 생성, 단말 수집 유틸리티
 */
object SystemUtils {
    private val rootPaths =
        arrayListOf(
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/cache/",
            "/data/",
            "/dev/"
        )

    /**
     * The folders where a rooted device usually keeps su, as a new list the caller may extend.
     */
    fun getRootPaths(): ArrayList<String> = ArrayList(rootPaths)

    /**
     * Base64 문자열을 생성합니다
     */
    fun encodeBase64(textToEncode: String): String {
        // Encodes as UTF-8 first, so non-ASCII text becomes multi-byte sequences before Base64.
        val data = textToEncode.toByteArray(charset("UTF-8"))
        // NO_WRAP keeps the result on one line, with no newlines every 76 characters.
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    /**
     * dp -> px 변환
     */
    fun dpToPx(dp: Int): Int {
        // Uses the system display metrics and truncates: at density 2.625, 10 dp gives 26.25,
        // returned as 26.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }

    /**
     * 생체인식 방법을 확인
     */
    fun getBiometricAuthType(context: Context): FidoBioAuthType? {
        val biometricManager = BiometricManager.from(context)
        var authType = BIOMETRIC_STRONG
        // Only strong biometrics count here, so weak-only sensors fall to the null branch.
        return when (biometricManager.canAuthenticate(authType)) {
            BIOMETRIC_SUCCESS -> {
                // 단말의 기능을 확인하여 지문, 안면인식사용 여부 판단
                if (context.packageManager.hasSystemFeature(
                        PackageManager.FEATURE_FINGERPRINT)) {
                    // Any device with the fingerprint feature reports FINGERPRINT, even if face
                    // unlock is also present; FACE is assumed otherwise.
                    FidoBioAuthType.FINGERPRINT
                } else {
                    FidoBioAuthType.FACE
                }
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // 사용자의 생체 인식 자격 증명을 가지고 있지 않습니다.
                FidoBioAuthType.NONE_ENROLLED
            }
            else -> {
                // Covers every other status, such as no hardware or a security update being
                // required.
                null
            }
        }
    }

    /**
     * Returns the first IPv4 address that is not loopback, in interface order. It returns "" if
     * none exists or if the lookup throws.
     */
    fun getLocalIpAddress(): String {
        try {
            val en: Enumeration<NetworkInterface> =
                NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf: NetworkInterface = en.nextElement()
                val enumIpAddr: Enumeration<InetAddress> = intf.getInetAddresses()
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress: InetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress()) {
                        val ip: String = inetAddress.getHostAddress() ?: ""
                        // IPv6 text always contains a colon, so its absence marks IPv4.
                        var isIPv4: Boolean = ip.indexOf(':') < 0
                        if (isIPv4) return ip
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            Timber.e(ex)
        }
        return ""

    }

    /**
     * Compares dotted numeric versions segment by segment. It returns 1, -1 or 0. For example,
     * "1.2" against "1.10" compares 2 with 10 and gives -1.
     */
    fun compareVersions(v1: String, v2: String): Int {
        var i = 0
        var j = 0
        var n1 = 0
        var n2 = 0

        // A missing segment parses as 0, so "1.0" and "1" compare equal.
        while (i < v1.length || j < v2.length) {

            // Get the next number from the first string

            while (i < v1.length && v1[i] != '.') {
                n1 = n1 * 10 + (v1[i] - '0')
                i++
            }

            // Get the next number from the second string

            while (j < v2.length && v2[j] != '.') {
                n2 = n2 * 10 + (v2[j] - '0')
                j++
            }

            // Compare the two numbers
            if (n1 > n2)
                return 1
            if (n2 > n1)
                return - 1
            n1 = 0
            n2 = 0
            // Steps past the dot that ended each segment.
            i++
            j++
        }
        return 0
    }

}
