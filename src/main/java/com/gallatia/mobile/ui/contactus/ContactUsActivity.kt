/*
 * Shows the contact-us screen from a data-binding layout and gives three views click listeners of
 * one class, told apart by action codes 0, 1 and 2.
 */
package com.gallatia.mobile.ui.contactus

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.ActivityContactUsBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsActivity : Hilt_ContactUsActivity() {

    lateinit var binding: ActivityContactUsBinding
    /**
     * Read by ContactUsClickListener for the dial action; a tel: URI with ACTION_DIAL opens the
     * dialer without placing a call.
     */
    val dialUri = "tel:+85200000000"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_contact_us, null, false)
        setContentView(binding.root)

        with(binding) {
            firstTextView.setOnClickListener(ContactUsClickListener(this@ContactUsActivity, 0))
            secondTextView.setOnClickListener(ContactUsClickListener(this@ContactUsActivity, 1))
            backImageView.setOnClickListener(ContactUsClickListener(this@ContactUsActivity, 2))
        }
    }
}
