/*
 * Context-available listener bound to one Hilt_InboxMessageActivity. When a context becomes
 * available, it calls the activity's inject(), and that method ignores any repeat calls.
 */
package com.gallatia.mobile.ui.inbox_message;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_InboxMessageActivity$1 implements OnContextAvailableListener {

    public Hilt_InboxMessageActivity$1(Hilt_InboxMessageActivity activity) {
        this.activity = activity;
    }

    public final Hilt_InboxMessageActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
