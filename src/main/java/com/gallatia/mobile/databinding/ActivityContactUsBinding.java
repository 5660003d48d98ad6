/*
 * Exposes the contact-us screen's back button and two text views as final fields of an abstract
 * ViewDataBinding. A subclass supplies the mapped views, and no observable fields are tracked.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityContactUsBinding extends ViewDataBinding {

    // variables
    public static final int DEFAULT_FLAG = 0;

    // constructor
    public ActivityContactUsBinding(
            Object dataBindingComponent,
            View root,
            ImageView backImageView,
            TextView firstTextView,
            TextView secondTextView) {
        // DEFAULT_FLAG is 0, so ViewDataBinding is given no local observable-field slots.
        super(dataBindingComponent, root, DEFAULT_FLAG);
        this.backImageView = backImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    // widgets
    public final ImageView backImageView;
    public final TextView firstTextView;
    public final TextView secondTextView;

}
