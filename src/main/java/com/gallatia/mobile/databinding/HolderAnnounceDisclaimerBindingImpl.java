package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;

/**
 * Index 0 is the LinearLayout root and index 1 is tvText, which matches the count 2 passed to n().
 */
public class HolderAnnounceDisclaimerBindingImpl extends HolderAnnounceDisclaimerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tvText, 1);
    }

    public HolderAnnounceDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private HolderAnnounceDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        v(root);
        l();
    }

    @Override
    public final void l() {
        synchronized(this) {
            // Bit 0 is the only flag. e() clears it without touching tvText.
            mDirtyFlags = 0x1L;
        }
        r();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every variable id is reported as set, although none is stored or bound.
     */
    @Override
    public final boolean y(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
