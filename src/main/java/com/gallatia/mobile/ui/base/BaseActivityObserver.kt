/*
 * Turns LiveData Boolean values into blocking dialogs on a BaseActivity. On each change it first
 * removes any fragment under that stream's tag, then either shows a new dialog or dismisses the
 * one the activity holds. A new dialog is stored in the activity's field so a later value can
 * dismiss that instance.
 */
package com.gallatia.mobile.ui.base

import androidx.lifecycle.Observer
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.dialog.LoadingDialog
import com.gallatia.mobile.ui.login.dialog.CountDownLogoutDialog

/**
 * One observer for two streams: mode 0 handles network connectivity (true while connected), any
 * other mode the countdown logout flag.
 */
class BaseActivityObserver(private val activity: BaseActivity, private val mode: Int) :
    Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        // Mode 0 is the network stream, and every other value is the countdown-logout stream.
        when (mode) {
            0 -> {
                // Removing by the same tag that show uses keeps repeated disconnects from stacking
                // more than one blocking dialog.
                activity.run {
                    // 获得 FragmentTransaction 开始事务
                    val ft = supportFragmentManager.beginTransaction()
                    // 获得之前可能已经有dialogFragment了（可能已弹出很多个）
                    val prev = supportFragmentManager.findFragmentByTag(
                        "network_blocking"
                    )
                    // removeFragment
                    if (prev != null) ft.remove(prev)
                    // 结束事务
                    ft.commit()
                }
                when (it) {
                    // False means disconnected, which shows a blocking LoadingDialog; true
                    // dismisses it and clears the field.
                    false -> {
                        activity.run {
                            loadingDialog =
                                LoadingDialog(
                                    getString(R.string.common_system_message),
                                    getString(R.string.error_msg_network_disconnected)
                                )
                            loadingDialog!!.show(supportFragmentManager, "network_blocking")
                        }
                    }

                    else -> {
                        activity.loadingDialog?.dismissSafely(true)
                        activity.loadingDialog = null

                    }
                }
            }

            else -> {
                // The countdown dialog uses the same remove-then-show scheme, keyed by its class's
                // simple name.
                activity.run {
                    val ft = supportFragmentManager.beginTransaction()
                    val prev = supportFragmentManager.findFragmentByTag(
                        CountDownLogoutDialog::class.java.simpleName
                    )
                    if (prev != null) ft.remove(prev)
                    ft.commit()
                }
                when (it) {
                    // True shows the countdown dialog; its BaseActivityClickListener logs out with
                    // the timeout message.
                    true -> {
                        activity.run {
                            countDownLogoutDialog =
                                CountDownLogoutDialog(
                                    getString(R.string.common_system_message),
                                    BaseActivityClickListener(this)
                                )
                            countDownLogoutDialog!!.show(
                                supportFragmentManager,
                                CountDownLogoutDialog::class.java.simpleName
                            )
                        }
                    }

                    else -> {
                        // False dismisses the held dialog if present and drops the reference.
                        activity.countDownLogoutDialog?.dismissSafely(true)
                        activity.countDownLogoutDialog = null
                    }
                }
            }
        }
    }
}
