/*
 * Publishes the OTP countdown into the view model's remainingTime once per second, and sets
 * exactly zero on finish.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.os.CountDownTimer

class OtpCountDownTimer(private val viewModel: SmsVerifyDialogViewModel, durationMillis: Long) :
    CountDownTimer(durationMillis, 1000) {

    override fun onFinish() {
        viewModel.remainingTime.value = 0
    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.remainingTime.value = millisUntilFinished
    }
}
