/*
 * Shows a confirm dialog whose description counts down the seconds left before an inactivity
 * logout, measured from the last active time in appSettingRepository. When the count reaches zero,
 * the dialog dismisses itself and notifies the optional listener.
 */
package com.gallatia.mobile.ui.login.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.dialog.ConfirmDialog

import kotlinx.coroutines.delay

class CountDownLogoutDialog(
    title: String,
    val listener: DialogInterface.OnClickListener?
) : ConfirmDialog(title) {
    /**
     * The framework recreates the dialog through this constructor, which leaves the title empty
     * and the listener null, so a timeout then only dismisses.
     */
    constructor() : this("", null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.tvDesc.visibility = View.VISIBLE
        // The loop pauses while the dialog is not started and is cancelled with its lifecycle.
        lifecycleScope.launchWhenStarted {
            while (true) {
                // 1830 seconds of inactivity until the automatic logout
                val remainingSeconds =
                    1830 - (System.currentTimeMillis() - (appSettingRepository.lastActiveTime.value ?: 0L)) / 1000
                if (remainingSeconds > 0) binding.tvDesc.text =
                    requireActivity().getString(R.string.common_timeout_count_down_desc, remainingSeconds.toString())
                else {
                    // At zero or below, the dialog closes, then the listener gets which = 0, once.
                    dismissAllowingStateLoss()
                    listener?.onClick(dialog, 0)
                    break
                }
                delay(200)
            }
        }

        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE2 = 0
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
