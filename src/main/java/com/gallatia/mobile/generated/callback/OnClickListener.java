/*
 * Android click listener that ignores the clicked view and passes only its fixed mSourceId to the
 * Listener's onItemClick, so one Listener can tell its click sources apart by id.
 */
package com.gallatia.mobile.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
        mListener.onItemClick(mSourceId);
    }
    public interface Listener {
        void onItemClick(int sourceId);
    }
}
