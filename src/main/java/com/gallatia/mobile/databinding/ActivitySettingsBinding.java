package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the toolbar; 0 local fields are observed.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    public static final int bindingIndex = 0;
    public final Toolbar toolbar;

    public ActivitySettingsBinding(Object obj, View view, Toolbar toolbar) {
        super(0, view, obj);
        this.toolbar = toolbar;
    }

}
