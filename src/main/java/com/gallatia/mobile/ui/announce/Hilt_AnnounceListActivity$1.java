/*
 * Context-available listener that holds a Hilt_AnnounceListActivity and, once that activity's
 * context becomes available, calls inject() on it to start field injection.
 */
package com.gallatia.mobile.ui.announce;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AnnounceListActivity$1 implements OnContextAvailableListener {
	public final Hilt_AnnounceListActivity activity;
	
	public Hilt_AnnounceListActivity$1(Hilt_AnnounceListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onContextAvailable(Context context) {
		activity.inject();
	}
}
