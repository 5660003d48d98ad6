/*
 * Holds the single edit-text field of a layout that has no bound variables, so VARIABLE_COUNT is 0
 * and the subclass only manages dirty state.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class ViewAlertDialogEdittextBinding extends ViewDataBinding {

    public static final int VARIABLE_COUNT;
    public final AppCompatEditText editText;

    static {
        VARIABLE_COUNT = 0;
    }

    public ViewAlertDialogEdittextBinding(Object bindingComponent, View root, AppCompatEditText editText) {
        super(bindingComponent, root, 0);
        this.editText = editText;
    }

}
