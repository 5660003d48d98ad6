/*
 * Concrete binding for the dialog_confirm_tnc_biometric layout that locates its views but has no
 * variables or observed data. Construction maps the layout into a seven-slot array, passes the
 * typed views up to the abstract binding and raises one dirty bit so the first scheduled pass has
 * work. executeBindings only clears that bit, so hasPendingBindings turns false after the first
 * pass and stays false until invalidateAll runs again.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogConfirmTncBiometricBindingImpl extends DialogConfirmTncBiometricBinding {

    /**
     * Maps view ids to slots in the bindings array: slot 0 is the root card, and the ids here fill
     * slots 1 to 6, so tvTitle and ivIcon are located but not kept as fields.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvTitle, 1);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.ivIcon, 2);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.cbTNC, 3);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvDesc, 4);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.btnSubmit, 5);
        sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.btnCancel, 6);
    }

    public DialogConfirmTncBiometricBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus the six id-mapped views; null means no included layouts
        // are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogConfirmTncBiometricBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can return the same binding for that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses and stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    // Bit set of bindings that still have to be evaluated.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
