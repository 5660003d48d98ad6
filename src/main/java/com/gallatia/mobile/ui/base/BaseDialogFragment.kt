/*
 * Base for the app's dialog fragments that builds each dialog with the shared BaseDialogFragment
 * style. It records the time of each press inside the dialog, so touches there update the
 * last-touch time just as BaseActivity does.
 */
package com.gallatia.mobile.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.MotionEvent
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.repository.AppSettingRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseDialogFragment : Hilt_BaseDialogFragment() {

    @Inject
    lateinit var appSettingRepository: AppSettingRepository

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.BaseDialogFragment) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                // Only ACTION_DOWN is recorded, and every event is still dispatched normally.
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    appSettingRepository.setLastTouchTime(System.currentTimeMillis())
                }
                return super.dispatchTouchEvent(ev)
            }
        }
    }

}
