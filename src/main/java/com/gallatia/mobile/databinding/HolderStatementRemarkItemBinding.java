package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a remark row: the text view, plus a nullable flag and the remark string bound into it.
 */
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
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public abstract void setRemarkFlag(Boolean remarkFlag);

    public abstract void setRemarkText(String remarkText);

  public static HolderStatementRemarkItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_statement_remark_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStatementRemarkItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderStatementRemarkItemBinding bind(View view) {
    return (HolderStatementRemarkItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_statement_remark_item);
  }
}
