/*
 * Dispatches register-new-bank clicks by action code, with the fragment as receiver. Codes 0 and 1
 * both navigate up, but only 0 finishes the activity when nothing is left to pop; 2 takes a photo
 * when a camera exists; other codes open the file picker unless the photo limit is reached.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import com.gallatia.mobile.utils.ImageUtils

class RegisterNewBankClickListener(private val fragment: RegisterNewBankFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> with(fragment) {
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }
            1 -> with(fragment) { findNavController().navigateUp() }
            2 -> with(fragment) {
                // A null context or package manager counts as no camera.
                if ((context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == true)) {
                    takePhoto()
                } else {
                    Toast.makeText(context, "No Camera", Toast.LENGTH_LONG).show()
                }
            }
            else -> with(fragment) {
                if (!hasReachedPhotoLimit()) {
                    ImageUtils.launchFilePicker(pickImageLauncher)
                }
            }
        }
    }
}
