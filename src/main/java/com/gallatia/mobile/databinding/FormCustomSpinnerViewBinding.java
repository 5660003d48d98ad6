/*
 * Base for the spinner's closed-view binding: it holds the label and a text variable, with no
 * observed fields.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormCustomSpinnerViewBinding extends ViewDataBinding {

    public final TextView label;
    public String text;

    public FormCustomSpinnerViewBinding(Object bindingComponent, View root, TextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }

}
