/*
 * Shows a short success toast for a password reset when the launched activity returns RESULT_OK,
 * and ignores any other result code, such as a cancel. Because requireContext is used, the
 * fragment must still be attached when the result arrives, or it throws.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.gallatia.mobile.android.prod.R

/**
 * Reset password result listener.
 */
class ResetPasswordResultListener(
    /**
     * The fragment.
     */
    private val fragment: FidoLoginFragment
) : ActivityResultCallback<ActivityResult> {
    /**
     * Fires when the activity result is available.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Toast.makeText(
                fragment.requireContext(),
                R.string.login_reset_password_success,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
