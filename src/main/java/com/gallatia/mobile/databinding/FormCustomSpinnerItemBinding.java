/*
 * Base for a spinner row binding that holds the label view plus position and text variables, with
 * no observed fields.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FormCustomSpinnerItemBinding extends ViewDataBinding {

    public final TextView label;
    public Integer position;
    public String text;

    public FormCustomSpinnerItemBinding(Object bindingComponent, View root, TextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }

}
