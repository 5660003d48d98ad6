/*
 * Bundles several unrelated library callbacks into one class, with the int kind choosing the
 * behaviour of the methods that switch on it. The SignalR log goes to Timber, Material corner
 * sizes are clamped, text length is counted, Firebase version strings are read from a Context,
 * Firebase payloads become bytes, a task continuation returns a fixed code, and activity results
 * are logged. The log, corner-size and length callbacks ignore kind. Each switching method sends
 * any kind it does not list to its default branch.
 */
package com.gallatia.mobile.data.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.Editable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;

import timber.log.Timber;

@SuppressWarnings("unused")
public final class MultiPurposeCallback implements
        Logger,
        ActivityResultCallback,
        ShapeAppearanceModel.CornerSizeUnaryOperator,
        TextInputLayout.LengthCounter,
        LibraryVersionComponent.VersionExtractor<Context>,
        Transformer,
        Continuation
{
    // selects which of the callbacks below this instance performs
    public final int kind;

    /**
     * kind is final, so one instance keeps one role for its life: 5, 6 and 7 pick the extract
     * variants, 9 the Crashlytics transform, 10 the 403 continuation and 1 the RESULT_OK check;
     * any other value takes each method's default.
     */
    public MultiPurposeCallback(int kind)
    {
        this.kind = kind;
    }

    @Override // signalr
    public void log(String message, LogLevel level)
    {
        // Always logs at debug level, whatever the SignalR level, writing the level's enum name
        // before the message.
        Timber.d("%s %s", level.name(), message);
    }

    @Override
    public CornerSize apply(CornerSize cornerSize)
    {
        // Only absolute sizes are wrapped, keeping their pixel value as the target; any other
        // CornerSize is returned as is.
        return (cornerSize instanceof AbsoluteCornerSize)
                ? new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).getCornerSize())
                : cornerSize;
    }

    @Override
    public int countLength(Editable text)
    {
        // A null Editable counts as zero characters instead of throwing.
        return text != null ? text.length() : 0;
    }

    @Override
    public String extract(Context capContext)
    {
        String appName;
        // Every branch leaves a non-null string, and missing data becomes the empty string.
        switch (kind)
        {
            default:
                String installerPackageName = capContext.getPackageManager().getInstallerPackageName(
                        capContext.getPackageName());
                // Spaces and slashes become underscores, as the Firebase user agent expects.
                appName = (installerPackageName != null)
                        ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
                break;
            case 5:
                ApplicationInfo capInfo5 = capContext.getApplicationInfo();
                // A targetSdkVersion of 33, for example, yields "33".
                appName = (capInfo5 != null) ? (String.valueOf(capInfo5.targetSdkVersion)) : "";
                break;
            case 6:
                ApplicationInfo capInfo6 = capContext.getApplicationInfo();
                // ApplicationInfo has minSdkVersion only from API 24 (N), so older devices get the
                // empty string.
                appName = (capInfo6 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                        String.valueOf(capInfo6.minSdkVersion) : "";
                break;
            case 7:
                int capSdkVersion = Build.VERSION.SDK_INT;
                // The checks run in this order, so a device reporting both the television and
                // watch features yields "tv". The embedded feature is only queried on API 26 or
                // later, and a device matching none yields the empty string.
                if (capContext.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    appName = "tv";
                } else if (capContext.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    appName = "watch";
                } else if (capContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    appName = "auto";
                } else if (capSdkVersion >= 26 && capContext.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    appName = "embedded";
                } else {
                    appName = "";
                }
                break;
        }
        return appName;
    }

    @Override
    public Object apply(Object input)
    {
        byte[] capOut;
        switch (kind)
        {
            default:
                // The cast throws ClassCastException when kind and input don't match, for example
                // a CrashlyticsReport passed with kind 0.
                MessagingClientEventExtension capTo = (MessagingClientEventExtension) input;
                ByteArrayOutputStream capNewBuffer = new ByteArrayOutputStream();
                try {
                    ProtoEncoderDoNotUse.encode(capTo, capNewBuffer);
                } catch (IOException e) {
                    // ignored; whatever was written so far is returned
                }
                capOut = capNewBuffer.toByteArray();
                break;
            case 9:
                CrashlyticsReport capCt = (CrashlyticsReport) input;
                final String capReport = new CrashlyticsReportJsonTransform().reportToJson(capCt);
                // The JSON text is returned as its UTF-8 bytes.
                capOut = capReport.getBytes(Charset.forName("UTF-8"));
                break;
        }
        return capOut;
    }

    @Override
    public Object then(Task task)
    {
        Object capOut;
        // The Task is never read: kind 10 answers the boxed Integer 403 and every other kind
        // answers -1.
        switch (kind)
        {
            case 10:
                capOut = 403;
                break;
            default:
                capOut = -1;
                break;
        }
        return capOut;
    }

    @Override
    public void onActivityResult(Object o)
    {
        // Both branches cast o to ActivityResult, so any other object throws ClassCastException.
        switch (kind)
        {
            default: // StockDetailActivity
                int result = ((ActivityResult) o).getResultCode();
                Timber.d("Login Result code: " + result);
                break;
            case 1: // WatchListGroupFragment
                ActivityResult capResult = (ActivityResult) o;
                // Only RESULT_OK (-1) is logged here; cancellations and other codes pass silently.
                if (capResult.getResultCode() == Activity.RESULT_OK) {
                    Timber.d("watchListEditForResult ok");
                }
                break;
        }
    }
}
