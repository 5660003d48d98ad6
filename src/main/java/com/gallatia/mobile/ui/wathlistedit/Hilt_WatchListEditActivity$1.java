/*
 * Listener that starts injection of the watch-list edit activity: once a context becomes available
 * it calls inject() on the activity given to its constructor.
 */
package com.gallatia.mobile.ui.wathlistedit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_WatchListEditActivity$1 implements OnContextAvailableListener {
  public final Hilt_WatchListEditActivity activity;

  public Hilt_WatchListEditActivity$1(Hilt_WatchListEditActivity hilt_WatchListEditActivity) {
    this.activity = hilt_WatchListEditActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
