/*
 * A sealed set of message types, each a data class holding its payload, so a receiver can match
 * them exhaustively with when.
 */
package com.gallatia.mobile.data

import android.os.Bundle
import androidx.annotation.StringRes

sealed class EventBusMsg {

    data class AutoFillSMS(val sms: String) : EventBusMsg()
    data class PushAuth(val data: Bundle) : EventBusMsg()
    /**
     * Either the string resource id or the literal text may be null.
     */
    data class Logout(val isForce: Boolean, @StringRes val msgResId: Int?, val msg: String?) : EventBusMsg()
    data class RefreshInboxMessageUnreadCount(val isForce: Boolean = true) : EventBusMsg()
    data class ToastMsg(val msg: String) : EventBusMsg()
}
