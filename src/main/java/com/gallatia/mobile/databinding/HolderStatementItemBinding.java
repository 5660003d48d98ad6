package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.statement.data.StatementListItem;

/**
 * Base for a statement row: the single text view plus the item bound to it.
 */
public abstract class HolderStatementItemBinding extends ViewDataBinding {

    /**
     * Holds 0 and is assigned in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final TextView textView;
    public StatementListItem.StatementItem statementItem;

    static {
        DEFAULT_VALUE = 0;
    }

    public HolderStatementItemBinding(Object _bindingComponent, View _root, TextView textView) {
        super(0, _root, _bindingComponent);
        this.textView = textView;
    }

    public abstract void setStatementItem(StatementListItem.StatementItem statementItem);

}
