/*
 * Binds the in-app web layout: it maps seven slots, including the loading-state include, and
 * applies view-model colors to the back and share icons, the layout background and the title.
 * setViewModel and invalidateAll set dirty bits and call requestRebind. executeBindings then takes
 * a snapshot of the bits, and only bits 0x2 or 0x4 refresh the colors. The include is rebound on
 * every pass. Invalidation, lifecycle owner and pending-state checks are forwarded to the include,
 * so both bindings stay in step.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.inappweb.InAppWebViewModel;
import com.gallatia.mobile.utils.binding.BindingAdapters;

/**
 * Dirty bits: 0x1 is set by onFieldChange() for a change in the loading include, 0x2 by setViewModel, and 0x4
 * by invalidateAll().
 */
public class ActivityInAppWebBindingImpl extends ActivityInAppWebBinding {

    // variables
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table has seven slots. The include belongs under slot 0, the root, and is placed in
        // slot 5 using the view_loading_state layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0,
                new String[]{"view_loading_state"},
                new int[]{5},
                new int[]{R.layout.view_loading_state});
        sViewsWithIds = new SparseIntArray();
        // Only the web view is found by id. Slots 0 to 4 are views whose tags the constructor
        // clears after mapping, and slot 5 is the include.
        sViewsWithIds.put(R.id.webView, 6);
    }
    /**
     * Starts at -1, with all bits set, until invalidateAll() replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    // constructor
    public ActivityInAppWebBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // The mapped array is built inside the this(...) call because super(...) must come first.
        // The private constructor can then pass the slots straight to super.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        7,
                        sIncludes,
                        sViewsWithIds));
    }

    // takes the views mapped from the layout
    private ActivityInAppWebBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] componentsArray) {
        // Slot mapping: 2 is the back icon, 4 the share icon, 1 the root layout field, 3 the
        // title, 5 the loading include and 6 the web view.
        super(bindingComponent, root, (ImageView) componentsArray[2], (ImageView) componentsArray[4], (ConstraintLayout) componentsArray[1], (TextView) componentsArray[3], (ViewLoadingStateBinding) componentsArray[5], (WebView) componentsArray[6]);
        backImageView.setTag(null);
        shareImageView.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) componentsArray[0];
        mboundView0.setTag(null);
        // Casts slot 1 again into a local, which is the same object as the rootLayout field set by
        // super.
        ConstraintLayout rootLayout = (ConstraintLayout) componentsArray[1];
        rootLayout.setTag(null);
        titleTextView.setTag(null);
        ViewDataBinding loadingBinding = loadingStateBinding;
        if (loadingBinding != null) {
            // Registers the include as a child binding of this one.
            setContainedBinding(loadingBinding);
        }
        setRootTag(root);
        // Runs after all fields and the child binding are set, so the first pass sees a complete
        // binding.
        invalidateAll();
    }

    // setter methods
    @Override
    public final void setViewModel(InAppWebViewModel variable) {
        // null is accepted. In the next pass, viewModel is null while 0x2 is set, so all three
        // colors stay 0: the icons are tinted with 0, the background becomes ColorDrawable(0),
        // which is transparent, and the title color is 0.
        this.viewModel = variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Variable id 25 is the same id setVariable() accepts.
        notifyPropertyChanged(25);
        requestRebind();
    }

    // bindings
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the bits under one lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int backIconTintColor = 0;
        int titleTextColor = 0;
        int backgroundColor = 0;
        InAppWebViewModel viewModel = this.viewModel;
        // 0x6 is 0x2|0x4, meaning the view model was set or everything was invalidated. Flags of
        // 0x1 give 0x1&0x6 = 0, so the colors are skipped. Flags of 0x4 give 4, so the colors are
        // applied.
        long dirtyFlagsCheck = dirtyFlags & 0x6L;
        if (dirtyFlagsCheck != 0L && viewModel != null) {
            titleTextColor = viewModel.getBlackColor();
            backIconTintColor = viewModel.getSecondaryDarkColor();
            backgroundColor = viewModel.getTableGreyColor();
        }
        // setting values
        if (dirtyFlagsCheck != 0L) {
            // The back and share icons always get the same tint.
            BindingAdapters.setImageTint(backImageView, backIconTintColor);
            BindingAdapters.setImageTint(shareImageView, backIconTintColor);
            // Creates a new ColorDrawable on each refresh rather than reusing the previous one.
            rootLayout.setBackground(new ColorDrawable(backgroundColor));
            titleTextView.setTextColor(titleTextColor);
        }
        // data binding
        executeBindingsOn(loadingStateBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) { return true;  }
        }
        // Pending work in the include counts as pending work here, even when this binding's own
        // flags are 0.
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x4 only and resets the include before calling requestRebind().
            mDirtyFlags = 0x4L;
        }
        // Invalidates the include too, so both bindings rebind completely.
        loadingStateBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isChanged = false;
        // Local field 0, the loading include, is the only slot observed; any other id is reported
        // as unchanged.
        if (localFieldId != 0) {
            return false;
        }
        ViewLoadingStateBinding changedBinding = (ViewLoadingStateBinding) object;
        // Only field id 0 sets bit 0x1. Any other field id returns false and leaves the flags as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                isChanged = true;
            }
        }
        return isChanged;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean isChanged = true;
        // Id 25 is the view-model variable; any other id returns false and changes nothing.
        if (25 == variableId)
        {
            setViewModel((InAppWebViewModel) variable);
        }
        else
        {
            isChanged = false;
        }
        return isChanged;
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the include, so its bindings follow the same
        // lifecycle as this one.
        loadingStateBinding.setLifecycleOwner(lifecycleOwner);
    }
}
