/*
 * Concrete binding for the inbox message detail layout. mapBindings locates the layout's views
 * into an 8-slot array, and the constructor takes its fields from that array. Two dirty bits
 * record pending work: setViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears those bits under the lock, reads viewModel.item, and writes its timestamp and detail into
 * the two text views.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.inbox_message.data.InboxMessageItem;
import com.gallatia.mobile.ui.inbox_message.fragment.InboxMessageDetailViewModel;

public class FragmentInboxMessageDetailBindingImpl extends FragmentInboxMessageDetailBinding {

    /**
     * Maps view ids to slots in the bindings array. Slots 1 and 2 hold the text views that have
     * binding expressions and are found by tag; the id-mapped views take slots 3 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBarLayout, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
    }

    public FragmentInboxMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is the highest slot, 7, plus one; null means this layout has no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentInboxMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects, so a layout change
        // that moves a view to another slot must also change these indexes.
        super(bindingComponent, root
            , (AppCompatButton) bindings[7]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags that mapBindings used to find the bound views means they no longer
        // carry binding markers at runtime.
        this.tvTitle.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills both text views even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces the flags rather than OR-ing them, which
                // is enough because executeBindings checks the combined mask 0x3.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false for any id other than 25 tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 25 is the view model variable id
        if (25 == variableId) {
            setViewModel((InboxMessageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable InboxMessageDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 records that the view model itself changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can ever make this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them together under the lock means a change that
            // arrives during binding sets fresh bits and triggers a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InboxMessageDetailViewModel viewModel = this.viewModel;
        String viewModelItemTimestamp = null;
        InboxMessageItem viewModelItem = null;
        String viewModelItemDetail = null;

        // 0x3 covers both the view-model bit and the full-rebind bit. For example, after
        // setViewModel the flags are 0x1, 0x1 & 0x3 = 1, and the item is read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                }

                // A null view model or item leaves both strings null, and that null is what gets
                // passed to the text views.
                if (viewModelItem != null) {
                    // read viewModel.item.timestamp
                    viewModelItemTimestamp = viewModelItem.getTimestamp();
                    // read viewModel.item.detail
                    viewModelItemDetail = viewModelItem.getDetail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title view shows the item's timestamp, and the content view shows its detail.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelItemTimestamp);
            TextViewBindingAdapter.setText(this.tvContent, viewModelItemDetail);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
