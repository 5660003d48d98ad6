/*
 * Binds the two-factor dialog, whose views are located but not kept, and which has no variables or
 * observed fields. The constructor maps eight slots, clears the root card's tag and schedules a
 * first pass. After that, dirtyFlags only marks pending work between invalidateAll() and
 * executeBindings().
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R.id;

/**
 * A static dialog: nothing is observed or bound, so executeBindings() only clears the flags.
 */
public class DialogTfaBindingImpl extends DialogTfaBinding {

    /**
     * Maps seven view ids to slots 1 to 7 so mapBindings can find views that carry no binding tag;
     * slot 0 is the root.
     */
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.tvTitle, 1);
        viewIdIndex.put(R.id.tvDesc, 2);
        viewIdIndex.put(R.id.ivGA, 3);
        viewIdIndex.put(R.id.btnGA, 4);
        viewIdIndex.put(R.id.edtTFA, 5);
        viewIdIndex.put(R.id.btnCancel, 6);
        viewIdIndex.put(R.id.btnSubmit, 7);
    }

    public DialogTfaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root card plus the seven indexed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    private DialogTfaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, passed in the base class's count, root, component order.
        super(0, root, bindingComponent);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, final Object object, int i) {
        // No field is ever registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }
}
