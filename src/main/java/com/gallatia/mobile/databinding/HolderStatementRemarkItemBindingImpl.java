/*
 * Binds a remark row: the flag controls the icon through BindingAdapters.setVisibleOrGone and the
 * string is written to the TextView. setRemarkFlag sets bit 0x1, setRemarkText sets bit 0x2 and
 * invalidateAll() sets bit 0x4. executeBindings() snapshots and clears the flags under the lock
 * and refreshes only the views whose mask matches.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.utils.binding.BindingAdapters;

public class HolderStatementRemarkItemBindingImpl extends HolderStatementRemarkItemBinding  {

    public long mDirtyFlags = -1L;

    public final ImageView iconView;

    public HolderStatementRemarkItemBindingImpl(DataBindingComponent binding, View root) {
        // Three slots: 0 is the root LinearLayout, 1 the icon, 2 the text.
        this(binding, root, mapBindings(binding, root, 0x3,
                null, null));
    }

    private HolderStatementRemarkItemBindingImpl(DataBindingComponent binding, View root, Object[] bindings) {
        super(binding, root, (TextView) bindings[0x2]);

        ((LinearLayout) bindings[0x0]).setTag(null);
        this.iconView = (ImageView) bindings[0x1];
        this.iconView.setTag(null);
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }

        Boolean mRemarkIconFlag = this.mRemarkFlag;
        String mTextViewText = this.mRemarkText;
        boolean iconRemark = false;

        long dirtyValue = dirtyFlags & 0x5;
        if (dirtyValue != 0) {
            // safeUnbox turns a null flag into false, so with no flag set the icon adapter
            // receives false.
            iconRemark = ViewDataBinding.safeUnbox(mRemarkIconFlag);
        }

        // Example: after only setRemarkText the flags are 0x2. Since 0x2 & 0x5 is 0 the icon is
        // left alone, while 0x2 & 0x6 is 2 so the text is set.
        long remarkMask = dirtyFlags & 0x6;
        if (dirtyValue != 0) {
            BindingAdapters.setVisibleOrGone(this.iconView, iconRemark);
        }
        if (remarkMask != 0) {
            TextViewBindingAdapter.setText(this.textView, mTextViewText);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks, so invalidateAll() refreshes the icon and the text together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 goes to the flag and 22 to the text; the cast throws ClassCastException if the
        // value has the wrong type.
        if (13 == variableId) {
            setRemarkFlag((Boolean) variable);
        }
        else if (22 == variableId) {
            setRemarkText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setRemarkFlag(Boolean remarkFlag) {
        // Each setter stores its value first and ORs in its own bit, so setting both before a
        // rebind yields 0x3 and one pass updates icon and text.
        this.mRemarkFlag = remarkFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setRemarkText(String remarkText) {
        this.mRemarkText = remarkText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

}
