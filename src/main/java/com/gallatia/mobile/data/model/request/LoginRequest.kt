/*
 * Builds a login request body that carries a list of biometric log entries under BiometricLogs,
 * and Gson writes each entry as a nested BiometricLog with its six keys. The outer class keeps the
 * list it is given and bases equality, hash and text on it. BiometricLog compares and hashes all
 * six of its nullable string fields.
 */
package com.gallatia.mobile.data.model.request

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The constructor demands an ArrayList but the field is typed as List, so the stored reference is
 * the caller's list, and later changes to that list show up in equality and in the serialized
 * body.
 */
class LoginRequest(biometricLogs: ArrayList<BiometricLog>) {

    @SerializedName("BiometricLogs")
    private val biometricLogs: List<BiometricLog> = biometricLogs

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginRequest) return false

        // List equality is ordered and uses BiometricLog.equals on each pair, so the same entries
        // in a different order are unequal.
        if (biometricLogs != other.biometricLogs) return false

        return true
    }

    override fun hashCode(): Int {
        return biometricLogs.hashCode()
    }

    override fun toString(): String {
        return "LoginRequest(biometricLogs=$biometricLogs)"
    }


    class BiometricLog(
        clientAccountId: String?,
        deviceModel: String?,
        deviceUUID: String?,
        exceptionDetail: String?,
        exceptionTime: String?,
        exceptionType: String?
    ) {
        @SerializedName("ClientAccountId")
        private val clientAccountId: String? = clientAccountId
        @SerializedName("DeviceModel")
        private val deviceModel: String? = deviceModel
        @SerializedName("DeviceUUID")
        private val deviceUUID: String? = deviceUUID
        @SerializedName("ExceptionDetail")
        private val exceptionDetail: String? = exceptionDetail
        @SerializedName("ExceptionTime")
        private val exceptionTime: String? = exceptionTime
        @SerializedName("ExceptionType")
        private val exceptionType: String? = exceptionType

        /**
         * The client account id is the only field with a getter; the other five are read only
         * inside this class.
         */
        fun getClientAccountId(): String? {
            return clientAccountId
        }

        override fun toString(): String {
            return "BiometricLog(clientAccountId=$clientAccountId, deviceModel=$deviceModel, deviceUUID=$deviceUUID, exceptionDetail=$exceptionDetail, exceptionTime=$exceptionTime, exceptionType=$exceptionType)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BiometricLog) return false
            if (clientAccountId != other.clientAccountId) return false
            if (deviceModel != other.deviceModel) return false
            if (deviceUUID != other.deviceUUID) return false
            if (exceptionDetail != other.exceptionDetail) return false
            if (exceptionTime != other.exceptionTime) return false
            if (exceptionType != other.exceptionType) return false

            return true
        }

        /**
         * Null fields add 0, so a log with every field null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = clientAccountId?.hashCode() ?: 0
            result = 31 * result + (deviceModel?.hashCode() ?: 0)
            result = 31 * result + (deviceUUID?.hashCode() ?: 0)
            result = 31 * result + (exceptionDetail?.hashCode() ?: 0)
            result = 31 * result + (exceptionTime?.hashCode() ?: 0)
            result = 31 * result + (exceptionType?.hashCode() ?: 0)
            return result
        }

    }
}
