/*
 * Binds the reset-password dialog, which has no variables and no bound expressions. The
 * constructor maps the layout into ten slots, passes the submit button, the two edit texts and the
 * included loading-state binding to the superclass, and schedules a first pass. The dirty flags
 * only mark that a pass is pending, because executeBindings() reads none of them. Its work is to
 * clear them and then run the included binding. hasPendingBindings() and invalidateAll() also
 * reach into that included binding, so parent and child are scheduled together.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.android.prod.R.id;

public class DialogResetPasswordBindingImpl extends DialogResetPasswordBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndex;

    static {
        // Ten slots cover the root card (0), the inner layout (1), the included loading view (2)
        // and the seven id-indexed views (3 to 9).
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside slot 1, and its binding, built from view_loading_state, is
        // stored in slot 2.
        includedLayouts.setIncludes(1, new String[]{"view_loading_state"}, new int[]{2}, new int[]{R.layout.view_loading_state});
        viewIdIndex = new SparseIntArray();
        // These slot numbers must match the constructor casts: btnSubmit 9, etNew 5, etConfirm 7.
        viewIdIndex.put(R.id.tvTitle, 3);
        viewIdIndex.put(R.id.tvNewTitle, 4);
        viewIdIndex.put(R.id.etNew, 5);
        viewIdIndex.put(R.id.tvConfirmTitle, 6);
        viewIdIndex.put(R.id.etConfirm, 7);
        viewIdIndex.put(R.id.tvDesc, 8);
        viewIdIndex.put(R.id.btnSubmit, 9);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before the first pass.
     */
    public long dirtyFlags = -1;

    public DialogResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the ten-slot array from the view tree, using the include table and the
        // id index above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdIndex));
    }

    private DialogResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[9], (AppCompatEditText) bindings[5],
                (AppCompatEditText) bindings[7], (ViewLoadingStateBinding) bindings[2]);
        // Registering the included binding as contained ties its rebinds to this parent binding.
        if (this.loadingState != null) {
            setContainedBinding(this.loadingState);
        }
        ((CardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Tags the root so the binding can be found from its view, then invalidateAll() schedules
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No bit is tested here, so clearing the flags is the whole local pass before the
            // child runs.
            dirtyFlags = 0;
        }
        executeBindingsOn(loadingState);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding also counts as pending for this one.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would mark work pending; the included binding is invalidated as
            // well so both re-run together.
            dirtyFlags = 2;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, final Object object, int i) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the included loading-state binding; any other id falls through to
                // false.
                return onChangeLoadingState((ViewLoadingStateBinding) object, i);
        }
        return false;
    }

    private boolean onChangeLoadingState(ViewLoadingStateBinding LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Setting 0x1 and returning true tells the runtime a rebind is needed; other
                // property ids are ignored.
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since the layout declares no variables.
        return true;
    }
}
