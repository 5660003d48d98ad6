package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R.ViewIds;

/**
 * A static dialog: nothing is observed or bound, so e() only clears the flags.
 */
public class DialogTfaBindingImpl extends DialogTfaBinding {

    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(ViewIds.tvTitle, 1);
        viewIdIndex.put(ViewIds.tvDesc, 2);
        viewIdIndex.put(ViewIds.ivGA, 3);
        viewIdIndex.put(ViewIds.btnGA, 4);
        viewIdIndex.put(ViewIds.edtTFA, 5);
        viewIdIndex.put(ViewIds.btnCancel, 6);
        viewIdIndex.put(ViewIds.btnSubmit, 7);
    }

    public DialogTfaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven mapped ids at 1 to 7. Only the root is cast
        // here.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 8, null, viewIdIndex));
    }

    private DialogTfaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        ((CardView) bindings[0]).setTag(null);
        v(root);
        l();
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void l() {
        synchronized (this) {
            // Any nonzero value makes j() report pending work until e() runs.
            dirtyFlags = 1;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int i, final Object object) {
        return false;
    }

    @Override
    public final boolean y(int variableId, Object variable) {
        return true;
    }
}
