/*
 * Backs the More screen. It maps the repository's raw device list into display rows. It then
 * combines those rows with the unread count, the biometric state and a device-section expand flag
 * to build the screen's item list. It also publishes one-shot Navigator events. Device removal and
 * OTP start run as request LiveData, and small observer classes handle their results. Each
 * observer detaches its request once loading ends, then posts events or triggers logout and list
 * reloads.
 */
package com.gallatia.mobile.ui.main.more

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.OTPInfo
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import com.gallatia.mobile.ui.login_fido.fragment.SmsVerifyDialogViewModel
import com.gallatia.mobile.ui.main.more.data.BindDeviceInfo
import com.gallatia.mobile.ui.main.more.data.MoreViewItem
import com.gallatia.mobile.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MoreViewModel @Inject constructor(
    val appSettingRepository: AppSettingRepository,
    val userRepository: UserRepository,
) : ViewModel() {

    /**
     * This field is read only while items is rebuilt and is never observed. Setting it shows or
     * hides the biometric switch only after one of the items sources next emits.
     */
    var bioAuthType: FidoBioAuthType? = null

    /**
     * Rebuilds the display rows on each repository emission. The name is the Base64-decoded device
     * name followed by the model in parentheses. For example, a name decoding to N with model X1
     * gives "N (X1)". A name that fails to decode becomes "Unknown", and a null name with model X1
     * gives just " (X1)".
     */
    val deviceList: LiveData<List<BindDeviceInfo>> = userRepository.deviceListData.map {
        // A missing biometric type, or one matching no FidoBioAuthType constant, becomes null, so
        // the row shows no biometric icon. A null uuid or model becomes an empty string.
        it.map { device ->
            BindDeviceInfo(
                name =
                "${
                    device.name?.let { encoded ->
                        try {
                            String(Base64.decode(encoded, Base64.DEFAULT))
                        } catch (e: Exception) {
                            "Unknown"
                        }
                    } ?: ""
                }${device.model?.let { " ($it)" } ?: ""}",
                biometricType = device.biometricType?.let { type ->
                    try { enumValueOf<FidoBioAuthType>(type) } catch (e: IllegalArgumentException) { null }
                },
                isCurrent = device.uuid == appSettingRepository.uuid,
                uuid = device.uuid ?: "",
                model = device.model ?: ""
            )
        }
    }

    val userInfo = userRepository.isLoading

    /**
     * 是否开启生物识别
     */
    val isBiometricOpen = deviceList.map { it.firstOrNull { info -> info.isCurrent }?.biometricType != null }

    /**
     * 设备管理列表是否展开
     */
    val biometricOpen = MutableLiveData<Boolean>(false)

    /**
     * view items
     */
    val items = userRepository.unreadCountData.switchMap { count ->
        deviceList.switchMap { dList ->
        isBiometricOpen.switchMap { isOpen ->
        biometricOpen.map { enabled ->
            buildList<MoreViewItem> {
                // The whole list is rebuilt whenever the unread count, device list, biometric
                // state or expand flag emits. Nothing is emitted until the first three have each
                // emitted once, because switchMap subscribes to an inner source only after the
                // outer one emits. Login state is read here rather than observed.
                val isLogin = userRepository.isLoggedIn
                // The badge flag is set for any count above zero, and the text is capped: 5 gives
                // "5", 150 gives "99+".
                add(MoreViewItem.Top(isLogin, count > 0, if (count > 99) "99+" else count.toString()))
                add(MoreViewItem.Title(R.string.more_trade))
                add(
                    MoreViewItem.Item(
                        R.drawable.icon_trade_order_svg,
                        R.string.more_trade_order,
                        MoreViewItem.Action.TRADE_ORDER
                    )
                )
                add(
                    MoreViewItem.Item(
                        R.drawable.icon_ipo_svg,
                        R.string.more_ipo,
                        MoreViewItem.Action.TRADE_IPO
                    )
                )
                add(MoreViewItem.Title(R.string.more_views))
                add(
                    MoreViewItem.Item(
                        R.drawable.icon_watch_list_svg,
                        R.string.more_view_stock,
                        MoreViewItem.Action.VIEW_STOCK
                    )
                )
                add(
                    MoreViewItem.Item(
                        R.drawable.icon_all_orders_svg,
                        R.string.more_view_order,
                        MoreViewItem.Action.VIEW_ORDER
                    )
                )
                add(MoreViewItem.Title(R.string.more_account_manage))
                add(
                    MoreViewItem.Item(
                        R.drawable.icon_deposit_svg,
                        R.string.more_account_deposit,
                        MoreViewItem.Action.ACCOUNT_DEPOSIT
                    )
                )
                add(
                    MoreViewItem.Item(
                        R.drawable.icon_withdrawal_svg,
                        R.string.more_account_withdrawal,
                        MoreViewItem.Action.ACCOUNT_WITHDRAWAL
                    )
                )
                add(
                    MoreViewItem.Item(
                        R.drawable.icon_investment_portfolio_svg,
                        R.string.more_portfolio,
                        MoreViewItem.Action.ACCOUNT_PORTFOLIO
                    )
                )
                add(
                    MoreViewItem.Item(
                        R.drawable.icon_information_news_svg,
                        R.string.more_statement,
                        MoreViewItem.Action.ACCOUNT_STATEMENT
                    )
                )
                add(
                    MoreViewItem.Item(
                        R.drawable.icon_password_svg,
                        R.string.login_reset_password_title,
                        MoreViewItem.Action.ACCOUNT_RESET_PASSWORD
                    )
                )
                // The security section, including the device manager, appears only for a logged-in
                // user.
                if (userRepository.isLoggedIn) {
                    add(MoreViewItem.Title(R.string.more_security_setting))
                    if (bioAuthType != null) {
                        add(
                            MoreViewItem.SwitchItem(
                                action = MoreViewItem.Action.BIOMETRIC_SWITCH,
                                isChecked = isOpen
                            )
                        )
                    }
                    // The header draws its own bottom line when it is collapsed or when the list
                    // is empty, because no device row follows to close the section.
                    add(
                        MoreViewItem.ExpandItem(
                            action = MoreViewItem.Action.DEVICE_MANAGER_EXPAND,
                            isExpand = enabled,
                            isShowBottomLine = !enabled || dList.isEmpty()
                        )
                    )
                    // Expanded rows are split into current and other devices, and each group gets
                    // a title only when it has members.
                    if (enabled) {
                        val deviceListCurrent = dList.filter { it.isCurrent }
                        val deviceListOther = dList.filter { !it.isCurrent }
                        if (deviceListCurrent.isNotEmpty()) {
                            add(MoreViewItem.DeviceManagerTitle(R.string.more_current_device))
                            // Only the last current-device row draws a bottom line, and only when
                            // no other devices follow. With one current device and two others, the
                            // line falls on the second other-device row instead.
                            addAll(deviceListCurrent.mapIndexed { index, info ->
                                MoreViewItem.DeviceManagerDevice(
                                    deviceName = info.name,
                                    biometricIcon = when (info.biometricType) {
                                        // Any type other than FACE, including null, selects the
                                        // fingerprint icon; isShowBiometricIcon hides the icon
                                        // when the type is null.
                                        FidoBioAuthType.FACE -> R.drawable.icon_face_id_svg
                                        else -> R.drawable.icon_fingerprint_svg
                                    },
                                    isShowBiometricIcon = info.biometricType != null,
                                    deviceInfo = info,
                                    isShowBottomLine = deviceListCurrent.size - 1 == index && deviceListOther.isEmpty(),
                                )
                            })
                        }
                        if (deviceListOther.isNotEmpty()) {
                            add(MoreViewItem.DeviceManagerTitle(R.string.more_other_device))
                            addAll(deviceListOther.mapIndexed { index, info ->
                                MoreViewItem.DeviceManagerDevice(
                                    deviceName = info.name,
                                    biometricIcon = when (info.biometricType) {
                                        FidoBioAuthType.FACE -> R.drawable.icon_face_id_svg
                                        else -> R.drawable.icon_fingerprint_svg
                                    },
                                    isShowBiometricIcon = info.biometricType != null,
                                    deviceInfo = info,
                                    isShowBottomLine = deviceListOther.size - 1 == index,
                                )
                            })
                        }
                    }
                }
                // The general section is added for every user, whether logged in or not.
                add(MoreViewItem.Title(R.string.more_general))
                add(MoreViewItem.Item(
                    R.drawable.icon_phone_svg,
                    R.string.more_contact_us,
                    MoreViewItem.Action.CONTACT_US
                ))
            }
        }
        }
        }
    }

    /**
     * This mediator carries one-shot events posted with setValue and also holds in-flight request
     * LiveData as sources. MediatorLiveData observes its sources only while it has an active
     * observer, so a result is handled once an observer attaches.
     */
    val navigation = MediatorLiveData<Event<Navigator>>()

    /**
     * This is the same instance as navigation, so events posted to either reach observers of both.
     */
    val navigationEvents: MediatorLiveData<Event<Navigator>> = navigation

    /** The callback of the biometric registration: refreshes the device list, then reports. */
    fun registerBioAuthObserver(): (Int, String) -> Unit = RegisterBioAuthCallback(this)

    /** Turns the init-OTP answer in [data] into the OTP step for [type]. */
    fun initOTPObserver(data: LiveData<Resource<OTPInfo>>, type: FidoBioAuthType?): Observer<Resource<OTPInfo>> {
        // The data is passed along so the observer can remove it from navigation once loading
        // ends. The caller must still observe data with the returned Observer.
        val observer = InitOtpObserver(this, data, type)
        return Observer { observer(it) }
    }

    /** Removes [info] from the account's devices; removing this device also signs out. */
    fun deleteDevice(info: BindDeviceInfo) {
        // The third argument is false here and true in deleteBioAuthCurrentDevice.
        // DeleteDeviceObserver then uses info.isCurrent to choose between logout and a list
        // reload.
        val data = userRepository.deleteDevice(info.uuid, info.model, false)
        val observer = DeleteDeviceObserver(this, data, info)
        // The observer runs only while navigation is active, and it removes this source once
        // loading ends.
        navigation.addSource(data) { observer(it) }
    }

    /** Removes only the biometric credential of this device, then signs out. */
    fun deleteBioAuthCurrentDevice() {
        // Returns without a request when the list has not loaded yet or no row is marked current.
        val current = deviceList.value?.firstOrNull { it.isCurrent } ?: return
        val data = userRepository.deleteDevice(current.uuid, current.model, true)
        val observer = DeleteBioAuthCurrentDeviceObserver(this, data)
        navigation.addSource(data) { observer(it) }
    }


    /* Navigator */
    sealed class Navigator {
        object ToConfirmBioAuth : Navigator()
        data class ToOTP(
            val type: SmsVerifyDialogViewModel.Companion.OtpType,
            val bioAuthType: FidoBioAuthType?,
            val token: String,
            val info: OTPInfo,
        ) : Navigator()
        object BindBioAuthSuccess : Navigator()
        /**
         * The title and message default to the disable-biometric strings, so callers can post this
         * event without arguments.
         */
        data class DialogStopBioAuth(val title: Int = R.string.biometric_disable_title, val desc: Int = R.string.revoke_biometric_msg) : Navigator()
        /**
         * Either field may be set; RegisterBioAuthCallback fills only str.
         */
        data class Error(val str: String? = null, val resId: Int? = null) : Navigator()
        data class DialogDeleteDevice(val title: Int, val desc: Int, val deviceInfo: BindDeviceInfo) : Navigator()
    }
}
