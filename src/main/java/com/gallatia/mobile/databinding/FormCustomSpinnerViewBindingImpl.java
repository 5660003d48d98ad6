/*
 * Shows the spinner's selected text in its label. setVariable() stores the text for id 24, sets
 * bit 0x1 and requests a rebind. executeBindings() copies the text into the label when either bit
 * is set.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bits are 0x1 for a text change and 0x2 for a full rebind. The mask 0x3 in executeBindings() covers either.
 */
public class FormCustomSpinnerViewBindingImpl extends FormCustomSpinnerViewBinding {

    /**
     * Zero after the three-argument constructor; the two-argument constructor sets it and then
     * schedules the first pass.
     */
    public long dirtyFlags;

    public FormCustomSpinnerViewBindingImpl(Object bindingComponent, View root, TextView label) {
        super(bindingComponent, root, label);
    }

    /** The one slot is the root view itself. */
    public FormCustomSpinnerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root view is the label.
        this(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        dirtyFlags = -1L;
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock so that a text set during the pass sets a fresh bit for the
            // next one.
            this.dirtyFlags = 0;
        }
        String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 alone still matches the 0x3 mask, so the first pass writes the text even when it
            // is null.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, final Object object, int i) {
        // With no observed fields there is nothing to handle.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted, and the same id is passed to notifyPropertyChanged().
        if (24 == variableId) {
            text = (java.lang.String) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
