/*
 * Binds the More list header from a MoreViewItem.Top: the login flag chooses which of two labels
 * is shown, and the unread fields drive an unlabeled count TextView. As in the other row bindings,
 * setVariable and invalidateAll mark bits and request a rebind. executeBindings clears the bits
 * under the lock before applying the item's values. The constructor maps eight slots once, four of
 * them by view id, and keeps references to the ones it writes or exposes.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.main.more.data.MoreViewItem;
import com.gallatia.mobile.utils.binding.BindingAdapters;

public class HolderMoreTopBindingImpl extends HolderMoreTopBinding  {

    /**
     * Slots 4 to 7 are filled by view id through this table, while slots 0 to 3 are the root and
     * the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: top changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;
    /**
     * The unread-count view; it has no id and comes from slot 1.
     */
    public final TextView mboundView1;

    static {
        sViewsWithIds.put(R.id.clNotification, 4);
        sViewsWithIds.put(R.id.ivNotification, 5);
        sViewsWithIds.put(R.id.tvNotification, 6);
        sViewsWithIds.put(R.id.tvSetting, 7);
    }

    public HolderMoreTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, 1 the unread count, 2 and 3 the left and right labels, 4 the
        // notification layout and 7 the setting label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private HolderMoreTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 stores the Top item; any other id returns false.
        if (16 == variableId) {
            this.top = (MoreViewItem.Top) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean topIsShowUnread = false;
        boolean topIsLogin = false;
        String topUnReadCountString = null;
        MoreViewItem.Top top = this.top;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item reads as logged out, with the unread flag false and no count text.
                if (top != null) {
                    // read top.isLogin
                    topIsLogin = top.isLogin();
                    // read top.unReadCountString
                    topUnReadCountString = top.getUnReadCountString();
                    // read top.isShowUnread
                    topIsShowUnread = top.isShowUnread();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibleOrInvisible(this.mboundView1, topIsShowUnread);
            TextViewBindingAdapter.setText(this.mboundView1, topUnReadCountString);
            // The two labels get opposite flags, so exactly one is passed true. isLogin() true
            // sends false to leftLabel and true to rightLabel, and false does the reverse.
            BindingAdapters.setVisibleOrGone(this.leftLabel, !topIsLogin);
            BindingAdapters.setVisibleOrGone(this.rightLabel, topIsLogin);
        }
    }
}
