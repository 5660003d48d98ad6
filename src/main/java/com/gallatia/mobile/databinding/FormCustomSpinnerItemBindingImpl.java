/*
 * Renders one custom spinner row: the label shows the text variable, and its background alternates
 * between grey and white by position parity. setVariable() and setText() store a value, set its
 * dirty bit and request a rebind. executeBindings() then touches only the label properties whose
 * bits are set.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;

/**
 * Dirty bits are 0x1 position, 0x2 text and 0x4 full rebind. Flags start at 0, so nothing is
 * pending until a variable is set or invalidateAll() runs.
 */
public class FormCustomSpinnerItemBindingImpl extends FormCustomSpinnerItemBinding {

    public long dirtyFlags;

    /**
     * This constructor only stores the label; the tagging and first invalidate happen in the other
     * constructor.
     */
    public FormCustomSpinnerItemBindingImpl(Object bindingComponent, View root, TextView label) {
        super(bindingComponent, root, label);
    }

    /** The one slot is the root view itself. */
    public FormCustomSpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot: the root view, cast to TextView, is the label.
        this(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Overwritten straight away by invalidateAll(), which sets 0x4.
        dirtyFlags = -1L;
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 makes only the text be re-applied; 24 is the id that setVariable() routes here.
     */
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a variable set during this pass marks
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Integer position_position = this.position;
        String text_text = this.text;
        int dynamicColorLabel = 0;
        int position_positionGetIfPosition2 = 0;

        // Runs on a position change or a full rebind. For example, position 3 gives 3 % 2 = 1, so
        // grey; 4 gives 0, so white; null unboxes to 0, so white; -3 gives -1 in Java, also white.
        if ((dirtyFlags & 0x5L) != 0) {
            position_positionGetIfPosition2 = ViewDataBinding.safeUnbox(position_position);
            position_positionGetIfPosition2 = position_positionGetIfPosition2 % 2;
            boolean position_positionGetIfPosition2Equals1 = position_positionGetIfPosition2 == 1;
            if ((dirtyFlags & 0x5L) != 0) {
                if (position_positionGetIfPosition2Equals1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // odd rows get the grey background, even rows white
            dynamicColorLabel = position_positionGetIfPosition2Equals1 ? ViewDataBinding.getColorFromResource(this.label, R.color.tableGrey)
                    : ViewDataBinding.getColorFromResource(this.label, R.color.white);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.label.setBackground(new ColorDrawable(dynamicColorLabel));
        }
        // 0x6 covers a text change or a full rebind, so a position change alone leaves the text
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.label, text_text);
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
            // The full rebind bit, matched by both the 0x5 and the 0x6 masks.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, final Object object, int i) {
        // No observed fields exist, so nothing changes here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 21:
                // Position is set inline with bit 0x1, while text goes through setText with 0x2.
                // Ids 21 and 24 must match the ids passed to notifyPropertyChanged().
                position = (java.lang.Integer) variable;
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(21);
                requestRebind();
                break;
            case 24:
                setText((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
}
