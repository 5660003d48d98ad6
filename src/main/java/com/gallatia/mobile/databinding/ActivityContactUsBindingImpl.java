/*
 * Builds the contact-us binding by mapping thirteen layout views into an array and keeping three
 * of them as superclass fields. Control runs from the public constructor through mapBindings to
 * the private constructor. That constructor then calls invalidateAll, which sets a dirty flag and
 * calls requestRebind. The binding has no variables or observed fields, so executeBindings only
 * clears the flags.
 */
package com.gallatia.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {

    // variables
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each key is a view id and each value is that view's slot in the array returned by
        // mapBindings. Slot 0 is the root layout, so these twelve ids plus the root make the
        // thirteen slots requested below.
        sViewsWithIds.put(R.id.topActionLayout, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.llHotline, 4);
        sViewsWithIds.put(R.id.tvHotlineTitle, 5);
        sViewsWithIds.put(R.id.tvHotline, 6);
        sViewsWithIds.put(R.id.llAddress, 7);
        sViewsWithIds.put(R.id.tvAddressTitle, 8);
        sViewsWithIds.put(R.id.tvAddress, 9);
        sViewsWithIds.put(R.id.llWebsite, 10);
        sViewsWithIds.put(R.id.tvWebsiteTitle, 11);
        sViewsWithIds.put(R.id.tvWebsite, 12);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    // constructor
    public ActivityContactUsBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // The mapped array is built inside the this(...) call because super(...) must come first.
        // Delegating this way lets the private constructor hand array elements straight to super.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        13,
                        null,
                        sViewsWithIds));
    }

    // takes the views mapped from the layout
    private ActivityContactUsBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] componentsArray) {
        // Using the id table, slot 2 is ivBack, slot 6 is tvHotline and slot 12 is tvWebsite. They
        // become backImageView, firstTextView and secondTextView.
        super(
                bindingComponent,
                root,
                (ImageView) componentsArray[2],
                (TextView) componentsArray[6],
                (TextView) componentsArray[12]);
        // The other slots are only cast into locals and are not kept. A view of another type in
        // that slot would make its cast throw ClassCastException while the binding is built.
        LinearLayout mboundView7 = (LinearLayout) componentsArray[7];
        LinearLayout mboundView4 = (LinearLayout) componentsArray[4];
        LinearLayout mboundView10 = (LinearLayout) componentsArray[10];
        ConstraintLayout mboundView1 = (ConstraintLayout) componentsArray[1];
        TextView mboundView9 = (TextView) componentsArray[9];
        TextView mboundView8 = (TextView) componentsArray[8];
        TextView mboundView5 = (TextView) componentsArray[5];
        TextView mboundView3 = (TextView) componentsArray[3];
        TextView mboundView11 = (TextView) componentsArray[11];
        ConstraintLayout mboundView0 = (ConstraintLayout) componentsArray[0];
        // Clears the root's own tag, then setRootTag marks the root with this binding so the
        // binding can be found from the view.
        mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags, and hasPendingBindings then
            // returns false.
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
            // Sets the flags to 1 before calling requestRebind().
            mDirtyFlags = 1L;
        }
        // Schedules a binding pass instead of running executeBindings immediately.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no local observable fields, so no field change can mark it dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
