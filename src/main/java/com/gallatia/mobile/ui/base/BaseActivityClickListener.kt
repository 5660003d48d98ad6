package com.gallatia.mobile.ui.base

import android.content.DialogInterface
import com.gallatia.mobile.android.prod.R

/**
 * Logs out with the timeout message (the idle count-down dialog's end).
 */
class BaseActivityClickListener(val activity: BaseActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.userRepository.logout(true, R.string.common_timeout_exceed)
    }
}
