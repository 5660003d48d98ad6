/*
 * Handles SMS Retriever broadcasts. On SUCCESS it takes the first run of six digits in the message
 * text and posts it as a sticky AutoFillSMS event, so a subscriber that registers later still
 * receives it. A TIMEOUT is only logged, and other statuses or actions are ignored.
 */
package com.gallatia.mobile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gallatia.mobile.data.EventBusMsg
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.regex.Pattern

class MySMSBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            when(status?.statusCode){
                CommonStatusCodes.SUCCESS -> {
                    val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    val otpVal = Pattern.compile("[0-9]{6}").matcher(message?: "")
                    if(otpVal.find()){
                        // For "code 1234567" the match is "123456", the first six digits of the
                        // run.
                        val otp = otpVal.group()
                        EventBus.getDefault().postSticky(EventBusMsg.AutoFillSMS(otp))
                    }
                }
                CommonStatusCodes.TIMEOUT ->{
                    Timber.d("TIMEOUT")
                }
            }
        }
    }
}
