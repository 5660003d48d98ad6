/*
 * Abstract binding for a statement row: a single TextView plus the StatementItem it shows, with
 * static inflate helpers that build the concrete binding from the holder_statement_item layout.
 * Subclasses implement setStatementItem to mark themselves dirty and redraw the row.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.statement.data.StatementListItem;

public abstract class HolderStatementItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final TextView textView;
    @Bindable
    protected StatementListItem.StatementItem mStatementItem;

    public StatementListItem.StatementItem getStatementItem() {
        return mStatementItem;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public HolderStatementItemBinding(Object _bindingComponent, View _root, TextView textView) {
        // The 0 is the number of observable local fields, so no field changes are watched.
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public abstract void setStatementItem(StatementListItem.StatementItem statementItem);

  public static HolderStatementItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_statement_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderStatementItemBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the inflated view is not attached; the caller adds it where
    // needed.
    return inflate(inflater, null, false);
  }

}
