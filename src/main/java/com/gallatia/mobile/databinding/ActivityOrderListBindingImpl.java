/*
 * Builds the order-list binding by mapping five layout views by id and passing the back icon, tab
 * layout and pager to the superclass. The public constructor maps the views, the private one
 * stores them, tags the root and calls invalidateAll. No values are bound, so the dirty flags are
 * only set, cleared and tested.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallatia.mobile.android.prod.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityOrderListBindingImpl extends ActivityOrderListBinding {

    // variables
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the mapped array. With the root in slot 0, that gives
        // the five slots requested.
        sViewsWithIds.put(R.id.topBarLayout, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager2, 4);
    }
    /**
     * Starts at -1 with every bit set until invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    // constructor
    public ActivityOrderListBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // The mapped array is built inside the this(...) call because super(...) must come first.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        5,
                        null,
                        sViewsWithIds));
    }

    // takes the views mapped from the layout
    private ActivityOrderListBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] componentsArray) {
        // Slots 2, 3 and 4 are ivBack, tabLayout and viewPager2, which become the three superclass
        // fields.
        super(bindingComponent, root, (ImageView) componentsArray[2], (TabLayout) componentsArray[3], (ViewPager2) componentsArray[4]);
        // The top bar in slot 1 is cast but not kept.
        ConstraintLayout mboundView1 = (ConstraintLayout) componentsArray[1];
        ConstraintLayout mboundView0 = (ConstraintLayout) componentsArray[0];
        mboundView0.setTag(null);
        // Tags the root with this binding, after clearing the root's own tag, so the binding can
        // be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 1, then calls requestRebind().
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a change never marks the binding dirty.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
