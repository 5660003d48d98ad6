/*
 * Binds a file row: setting the file item marks bit 0x1 and the callback bit 0x2, while
 * invalidateAll sets 0x4. executeBindings writes the item's name into tvName whenever 0x1 or 0x4
 * is set, and attaches a throttled listener to the icon only on 0x4. An icon click passes the
 * current file item to the callback.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.generated.callback.OnClickListener;
import com.gallatia.mobile.ui.cashdeposit.adpter.FileItemListAdapter;
import com.gallatia.mobile.ui.cashdeposit.data.FileItem;
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter;

public class HolderFileItemBindingImpl extends HolderFileItemBinding implements OnClickListener.Listener {

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * Source id 1, the icon's click relay into onItemClick.
     */
    public final OnClickListener mCallback5;

    public HolderFileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, the name at 1 and the icon at 2. No included layouts or id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private HolderFileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.ivIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first pass can attach it.
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags. The full bit still drives the name through the 0x5 mask.
                mDirtyFlags = 0x4L;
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
        // Id 16 is the file item and id 5 the callback. Other ids report false.
        if (16 == variableId) {
            this.mFileItem = (FileItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else if (5 == variableId) {
            setCallback((FileItemListAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 triggers no view work. The callback matters only when onItemClick reads it.
     */
    public final void setCallback(FileItemListAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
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
        // fileItem
        FileItem fileItem = mFileItem;
        // fileItem != null
        boolean fileItemJavaLangObjectNull = false;
        // fileItem.name
        String fileItemName = null;

        // 0x5 covers an item change or a full invalidation. A callback-only change (0x2) skips
        // this block.
        if ((dirtyFlags & 0x5L) != 0) {

            fileItemJavaLangObjectNull = (fileItem) != (null);
            // A null item leaves the name null, so tvName is cleared.
            if (fileItemJavaLangObjectNull) {

                fileItemName = fileItem.name;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on the icon, not on the whole row.
            ViewThrottleBindingAdapter.setThrottledClickListener(this.ivIcon, mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, fileItemName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId) {
        // fileItem
        FileItem fileItem = mFileItem;
        // callback
        FileItemListAdapter.Callback callback = mCallback;

        // Clicks before a callback is set are ignored. The item is forwarded even if null.
        if (callback != null) {

            callback.onItemClick(fileItem);
        }
    }
}
