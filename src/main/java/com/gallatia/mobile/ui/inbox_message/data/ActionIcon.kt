package com.gallatia.mobile.ui.inbox_message.data

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.gallatia.mobile.android.prod.R

/**
 * Keeps the enum and its members from being removed or renamed by code shrinking.
 */
@Keep
enum class ActionIcon(
    @DrawableRes
    val iconRes: Int,
    @StringRes
    val textRes: Int,
    val key: String,
) {
    ALL(
        iconRes = R.drawable.icon_all_notification_svg,
        textRes = R.string.notification_all,
        key = "All",
    ),
    ORDER(
        iconRes = R.drawable.icon_order_notification_svg,
        textRes = R.string.notification_order,
        key = "OrderStatusChange",
    ),
    DIVIDEND(
        iconRes = R.drawable.icon_quoteplan_notification_svg,
        textRes = R.string.notification_dividend,
        key = "DividendMessage",
    ),
    SYSTEM(
        iconRes = R.drawable.icon_system_notification_svg,
        textRes = R.string.notification_system,
        key = "BroadcastMessage",
    ),
    ;

    /**
     * The request value differs from key for every entry but ALL, e.g. ORDER sends "Order" while
     * its key is "OrderStatusChange", so the two are not interchangeable.
     */
    fun toRequestKey(): String {
        return when (this) {
            ALL -> "All"
            ORDER -> "Order"
            DIVIDEND -> "Dividend"
            SYSTEM -> "System"
        }
    }
}
