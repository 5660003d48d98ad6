/*
 * Abstract binding for a remark row: a TextView plus a Boolean flag and a text string, which
 * subclasses bind through the abstract setters.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HolderStatementRemarkItemBinding extends ViewDataBinding {

    public final TextView textView;
    @Bindable
    protected Boolean mRemarkFlag;

    public Boolean getRemarkFlag() {
        return mRemarkFlag;
    }

    @Bindable
    protected String mRemarkText;

    public String getRemarkText() {
        return mRemarkText;
    }

    public HolderStatementRemarkItemBinding(Object _bindingComponent, View _root, TextView textView) {
        // The 0 is the observable local field count, so neither property is watched for changes.
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public abstract void setRemarkFlag(Boolean remarkFlag);

    public abstract void setRemarkText(String remarkText);

}
