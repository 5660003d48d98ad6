/*
 * Defines the row models for the More list as a sealed class, with one subclass per row layout the
 * adapter chooses. Every subclass implements BaseItem, so each row states whether it draws a
 * bottom line. Action names what a row triggers, and each constant carries a string key. All rows
 * are data classes, so equality covers every constructor field, which the adapter's diff relies
 * on.
 */
package com.gallatia.mobile.ui.main.more.data

import com.gallatia.mobile.android.prod.R

sealed class MoreViewItem {
    interface BaseItem {
        val isShowBottomLine: Boolean
    }

    /**
     * The string keys mix snake case and camel case, so match them exactly rather than deriving
     * them from the constant names.
     */
    enum class Action(val action: String) {
        INBOX_MESSAGE("inbox_message"),
        SETTING("setting"),
        LOGIN("login"),
        LOGOUT("logout"),
        TRADE_ORDER("tradeOrder"),
        TRADE_IPO("ipo"),
        VIEW_STOCK("view_stock"),
        VIEW_ORDER("view_order"),
        ACCOUNT_DEPOSIT("account_deposit"),
        ACCOUNT_WITHDRAWAL("account_withdrawal"),
        ACCOUNT_PORTFOLIO("account_portfolio"),
        ACCOUNT_STATEMENT("account_statement"),
        ACCOUNT_RESET_PASSWORD("account_reset_password"),
        BIOMETRIC_SWITCH("biometric_switch"),
        DEVICE_MANAGER_EXPAND("device_manager_expand"),
        MY_AGENT("my_agent"),
        CUSTOMER_SERVICE_HOTLINE("customer_service_hotline"),
        CONTACT_US("contact_us")
    }

    data class Top (
        val isLogin: Boolean,
        val isShowUnread: Boolean,
        val unReadCountString: String,
        override val isShowBottomLine: Boolean = true
    ): MoreViewItem(), BaseItem

    data class Title (
        val titleResInt: Int,
        override val isShowBottomLine: Boolean = true
    ): MoreViewItem(), BaseItem

    data class Item (
        val leftIcon: Int,
        val titleResInt: Int,
        val action: Action,
        val isEnable: Boolean = true,
        override val isShowBottomLine: Boolean = true
    ) : MoreViewItem(), BaseItem

    /**
     * Defaults to the device management icon and title resources, so callers usually pass only
     * isExpand and action.
     */
    data class ExpandItem (
        val leftIcon: Int = R.drawable.icon_binded_device_svg,
        val titleResInt: Int = R.string.more_device_management,
        val isExpand: Boolean,
        val action: Action,
        override val isShowBottomLine: Boolean = true
    ) : MoreViewItem(), BaseItem

    data class SwitchItem (
        val leftIcon: Int = R.drawable.icon_biometric_svg,
        val titleResInt: Int = R.string.more_biometric,
        val isChecked: Boolean,
        val action: Action,
        override val isShowBottomLine: Boolean = true
    ) : MoreViewItem(), BaseItem

    /**
     * Unlike the other rows, this one defaults to no bottom line.
     */
    data class DeviceManagerTitle (
        val titleResInt: Int,
        override val isShowBottomLine: Boolean = false
    ) : MoreViewItem(), BaseItem

    /**
     * deviceInfo keeps the full BindDeviceInfo, which travels with the row when it is passed to
     * onDeviceClicked; isShowBottomLine has no default, so every caller must choose it.
     */
    data class DeviceManagerDevice (
        val leftIcon: Int = R.drawable.icon_binding_device_svg,
        val deviceName: String,
        val biometricIcon: Int,
        val isShowBiometricIcon: Boolean,
        val deviceInfo: BindDeviceInfo,
        override val isShowBottomLine: Boolean
    ) : MoreViewItem(), BaseItem

}
