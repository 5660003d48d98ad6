/*
 * Hosts the inbox message screen by inflating its layout on creation, with Hilt injecting through
 * the generated base class.
 */
package com.gallatia.mobile.ui.inbox_message

import android.os.Bundle

import com.gallatia.mobile.android.prod.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InboxMessageActivity : Hilt_InboxMessageActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox_message)
    }
}
