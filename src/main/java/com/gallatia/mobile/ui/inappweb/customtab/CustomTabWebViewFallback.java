package com.gallatia.mobile.ui.inappweb.customtab;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

/**
 * Fallback that opens the URL with an ACTION_VIEW intent.
 */
public class CustomTabWebViewFallback implements CustomTabActivityHelper.CustomTabFallback {
    public final void openUrl(FragmentActivity activity, Uri uri) {
        // Nothing checks for a handler, so startActivity throws ActivityNotFoundException when no
        // app can open the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
