/*
 * Maps an action index to one click behavior on the deposit screen, calling back into
 * CashDepositActivity for closing, the camera, the limit check and the picker launcher.
 */
package com.gallatia.mobile.ui.cashdeposit

import android.app.TimePickerDialog
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import com.gallatia.mobile.utils.ImageUtils
import java.util.Calendar

class CashDepositClickListener(private val activity: CashDepositActivity, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            CashDepositActivity.DEFAULT_INDEX -> activity.finish()
            1 -> {
                val calendar = Calendar.getInstance()
                // A 24-hour picker starting at the current time; the chosen time goes to
                // CashDepositTimeListener.
                TimePickerDialog(
                    activity, CashDepositTimeListener(activity),
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true
                ).show()
            }
            2 -> {
                // Devices without any camera get a toast instead of a capture attempt.
                if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    activity.launchCamera()
                } else {
                    Toast.makeText(activity, "No Camera", Toast.LENGTH_LONG).show()
                }
            }
            else -> if (!activity.hasReachedUploadLimit()) ImageUtils.launchFilePicker(activity.galleryLauncher)
        }
    }
}
