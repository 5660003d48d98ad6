/*
 * Declares the search screen binding. Its only view field is a fragment container, and the 0
 * passed to the parent means no observable slots.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    public static final int bindingIndex = 0;
    public final FragmentContainerView fragmentContainer;

    public ActivitySearchBinding(Object obj, View view, FragmentContainerView fragmentContainer) {
        super(obj, view, 0);
        this.fragmentContainer = fragmentContainer;
    }

}
