/*
 * Declares the welcome screen binding, whose constructor takes the observable slot count first and
 * the binding component last.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    public ActivityWelcomeBinding(int localFieldCount, View view, Object obj) {
        super(obj, view, localFieldCount);
    }

}
