package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.debug.DebugDialogActivity;

/**
 * Binding for the debug dialog. It exposes one spinner and an activity variable set through
 * setActivity.
 */
public abstract class ActivityDebugDialogBinding extends ViewDataBinding {

    // variables
    public static final int DEFAULT_FLAG = 0;
    public DebugDialogActivity activity;

    // constructor
    public ActivityDebugDialogBinding(
            Object dataBindingComponent,
            View root,
            AppCompatSpinner spinner) {
        // Passes DEFAULT_FLAG (0) as the first super argument.
        super(DEFAULT_FLAG, root, dataBindingComponent);
        this.spinner = spinner;
    }

    // setter methods
    public abstract void setActivity(DebugDialogActivity activity);

    // widgets
    public final AppCompatSpinner spinner;

}
