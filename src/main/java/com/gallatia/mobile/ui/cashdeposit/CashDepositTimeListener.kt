/*
 * Formats the time picked in a TimePickerDialog as zero-padded HH:mm and stores it in the view
 * model's submitTime LiveData. For example, 9 and 5 become 09:05.
 */
package com.gallatia.mobile.ui.cashdeposit

import android.app.TimePickerDialog
import android.widget.TimePicker

class CashDepositTimeListener(private val activity: CashDepositActivity) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {

        val time = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute)
        activity.viewModel.submitTime.value = time

    }

}
