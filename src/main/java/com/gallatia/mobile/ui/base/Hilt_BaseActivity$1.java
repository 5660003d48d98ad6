/*
 * Listener registered by the Hilt_BaseActivity constructor; when the context arrives it calls
 * inject(), which dispatches to any subclass override.
 */
package com.gallatia.mobile.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_BaseActivity$1 implements OnContextAvailableListener {
	public final Hilt_BaseActivity activity;
	
	public Hilt_BaseActivity$1(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onContextAvailable(Context context) {
		activity.inject();
	}
}
