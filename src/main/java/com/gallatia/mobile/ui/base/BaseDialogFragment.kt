package com.gallatia.mobile.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.DialogFragment
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.repository.AppSettingRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseDialogFragment : DialogFragment() {

    @Inject
    lateinit var appRepo: AppSettingRepository

    /**
     * A dialog has its own window, so its touches never reach the activity's dispatchTouchEvent;
     * this records the last touch time there too, on ACTION_DOWN only.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.BaseDialogFragment) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    appRepo.setLastTouchTime(System.currentTimeMillis())
                }
                return super.dispatchTouchEvent(ev)
            }
        }
    }

}
