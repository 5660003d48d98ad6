/*
 * Hosts the password-reset screen: it inflates the view binding and wires the submit and back
 * buttons to ResetPasswordClickListener and the confirm field's editor action. It also observes
 * submitResult, which the submit path fills with a loading flag, through a DispatchObserver bound
 * to this activity's lifecycle.
 */
package com.gallatia.mobile.ui.login

import android.os.Bundle

import androidx.lifecycle.MediatorLiveData

import com.gallatia.mobile.data.api.DispatchObserver
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.databinding.ActivityResetPasswordBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity() {

    lateinit var binding: ActivityResetPasswordBinding

    val submitResult = MediatorLiveData<Any>()

    @Inject
    lateinit var restApiService: RestApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            // Kind 0 runs the check-and-submit branch; kind 1, like any non-zero kind, only
            // finishes the activity.
            submitButton.setOnClickListener(ResetPasswordClickListener(this@ResetPasswordActivity, 0))
            backImageView.setOnClickListener(ResetPasswordClickListener(this@ResetPasswordActivity, 1))

            confirmPasswordEditText.setOnEditorActionListener(ResetPasswordEditorActionListener(0))

            submitResult.observe(this@ResetPasswordActivity, DispatchObserver(2, this@apply))
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
