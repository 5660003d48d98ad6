/*
 * Fills a statement row's TextView with the item's name and a background colour that alternates by
 * the item's position. setStatementItem stores the item, sets dirty bit 0x1 and schedules a
 * rebind, while invalidateAll() sets bit 0x2. executeBindings() takes and clears the flags under
 * the lock, then writes background and text if either bit was set. A bit set by another thread
 * during binding is kept for the next pass rather than lost.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.statement.data.StatementListItem;

public class HolderStatementItemBindingImpl extends HolderStatementItemBinding {

    /**
     * Starts at 0 and the constructor triggers no rebind, so nothing is drawn until
     * setStatementItem or invalidateAll() sets a bit.
     */
    public long mDirtyFlags;

    public HolderStatementItemBindingImpl(Object androidxDatabindingComponent, View viewRoot, TextView textView) {
        super(androidxDatabindingComponent, viewRoot, textView);
    }

    /** One TextView slot, built with the same steps as form_custom_spinner_item. */
    public HolderStatementItemBindingImpl(DataBindingComponent androidxDatabindingComponent, View viewRoot) {
        // mapBindings with one slot returns the root TextView at index 0, which becomes the base
        // class's textView.
        this(androidxDatabindingComponent, viewRoot, (TextView) mapBindings(androidxDatabindingComponent, viewRoot, 1, null, null)[0]);
        // The -1 is replaced straight away by invalidateAll(), which sets only 0x2.
        mDirtyFlags = -1L;
        this.textView.setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // idx stays 0 and the text null when no item is set, so an empty row gets the grey
        // background.
        int idx = 0;
        SpannableString mTextViewText = null;
        int textViewColorVal = 0;
        StatementListItem.StatementItem mStatementItem = this.mStatementItem;
        // Bit 0x1 comes from the item setter and 0x2 from invalidateAll(). Either bit refreshes both colour
        // and text.
        long dirtyValue = dirtyFlags & 3;
        if (dirtyValue != 0) {
            if (mStatementItem != null) {
                idx = mStatementItem.getPosition();
                mTextViewText = mStatementItem.getName();
            }
            // Odd rows are white, even rows grey.
            boolean oddIdx = idx % 2 == 1;
            if (dirtyValue != 0) {
                dirtyFlags |= oddIdx ? 8 : 4;
            }
            // Example: position 3 gives 3 % 2 == 1 and a white row, while position 4 gives grey. A
            // negative odd position gives -1 from Java's %, so it is grey as well.
            textViewColorVal = ViewDataBinding.getColorFromResource(this.textView, oddIdx ? R.color.white : R.color.tableGrey);
        }

        if ((dirtyFlags & 3) != 0) {
            this.textView.setBackground(new ColorDrawable(textViewColorVal));
            TextViewBindingAdapter.setText(this.textView, mTextViewText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is handled; any other id is reported as not set.
        if (16 == variableId) {
            setStatementItem((StatementListItem.StatementItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setStatementItem(StatementListItem.StatementItem statementItem) {
        // The item is stored before the dirty bit is set, so a rebind triggered by the bit reads
        // the new item.
        this.mStatementItem = statementItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }
}
