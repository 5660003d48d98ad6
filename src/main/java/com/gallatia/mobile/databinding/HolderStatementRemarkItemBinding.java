package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a remark row: the text view, plus a nullable flag and the remark string bound into it.
 */
public abstract class HolderStatementRemarkItemBinding extends ViewDataBinding {

    public final TextView textView;
    public Boolean remarkFlag;
    public String remarkText;

    public HolderStatementRemarkItemBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public abstract void setRemarkFlag(Boolean remarkFlag);

    public abstract void setRemarkText(String remarkText);

}
