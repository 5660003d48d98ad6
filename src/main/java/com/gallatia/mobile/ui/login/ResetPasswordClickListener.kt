/*
 * Handles taps on the reset-password screen, choosing behaviour by kind. Kind 0 compares the new
 * and confirm fields and, if they match, sends a change-password request built from the activity's
 * binding and repositories; every other kind closes the activity. The request's result LiveData is
 * added as a source of submitResult, and its observer writes a loading flag back into
 * submitResult, finishes on success or shows the error in a dialog.
 */
package com.gallatia.mobile.ui.login

import android.app.Activity
import com.gallatia.mobile.data.api.ApiResponse
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.request.ChangePasswordRequest
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource
import com.gallatia.mobile.utils.DialogUtils
import com.gallatia.mobile.utils.SystemUtils

class ResetPasswordClickListener(private val activity: ResetPasswordActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.apply {
                    // The value read here is used only in the Authorization header, while password
                    // goes into the request body.
                    val oldPassword = binding.thirdEditText.text.toString()
                    val password = binding.passwordEditText.text.toString()
                    val confirmPassword = binding.confirmPasswordEditText.text.toString()
                    // On a mismatch, a dialog is shown, nothing is sent and the fields keep their
                    // text.
                    if (confirmPassword != password) {
                        DialogUtils.show(supportFragmentManager, message = getString(R.string.login_reset_password_different))
                    } else {
                        // Both strings join the last user id and a password with a colon before
                        // encoding. For example, id 42 with old password abc gives "Basic " plus
                        // the encoding of "42:abc".
                        val authHeader = "Basic " + SystemUtils.encodeBase64("${appSettingRepository.lastUserId}:${oldPassword}")
                        val newPassword = SystemUtils.encodeBase64("${appSettingRepository.lastUserId}:${password}")
                        submitResult.addSource(object : NetworkOnlyResource<String, String>() {
                            override fun createCall(): LiveData<ApiResponse<String>> {
                                return restApiService.changePassword(authHeader, userRepository.profileId,
                                        ChangePasswordRequest(newPassword), Statistics.ApiKey.api_reset_password)
                            }

                            override fun processResponse(response: ApiSuccessResponse<String>): String {
                                return response.body
                            }

                        }.resultLiveData, object : Observer<Resource<String>> {
                            override fun onChanged(resource: Resource<String>) {
                                // The flag is true only while the status is LOADING and false once
                                // it is SUCCESS or ERROR.
                                submitResult.value = resource.status == Status.LOADING
                                when (resource.status) {
                                    Status.SUCCESS -> {
                                        if(resource.status == Status.SUCCESS) {
                                            // RESULT_OK tells the calling activity that the change
                                            // succeeded before this screen closes.
                                            setResult(Activity.RESULT_OK)
                                            finish()
                                        } else DialogUtils.show(supportFragmentManager, message = resource.message ?: "")
                                    }
                                    Status.ERROR -> {
                                        DialogUtils.show(supportFragmentManager, message = resource.message ?: "")
                                    }
                                    else -> {}
                                }
                            }
                        })
                    }
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
