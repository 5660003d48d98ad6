/*
 * Binds a BidAskItem to one order-book row. Four text views show the bid and ask orders and
 * shares, and two bar views switch between plain and _full background drawables depending on the
 * item's position. setVariable with id 16 stores the item and sets bit 1, and invalidateAll sets
 * bit 2. executeBindings takes and clears both under the lock and rebinds all six views when
 * either is set.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.base.view.bidask.BidAskItem;

public class HolderItemBidAskBindingImpl extends HolderItemBidAskBinding {

    /**
     * The three guidelines have no binding expressions, so they are located only by id into slots
     * 7 to 9.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.center, 7);
        viewIds.put(R.id.left, 8);
        viewIds.put(R.id.right, 9);
    }

    public long dirtyFlags = -1L;

    public HolderItemBidAskBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root, six bound views and three guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    // Takes the views mapped once by the public constructor.
    private HolderItemBidAskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (View) bindings[2],
                (View) bindings[1]);
        final Guideline guideline2 = (Guideline) bindings[7];
        final Guideline guideline3 = (Guideline) bindings[8];
        final Guideline guideline4 = (Guideline) bindings[9];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.askOrderView.setTag(null);
        this.askShareView.setTag(null);
        this.bidOrderView.setTag(null);
        this.bidShareView.setTag(null);
        this.askView.setTag(null);
        this.bidView.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass binds the default state even without an item.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BidAskItem bidAskItem = this.bidAskItem;
        String bidAskItemAsk = null;
        Drawable viewAndroidBackgroundAskViewFromResourceR = null;
        String bidAskItemShareAsk = null;
        String bidAskItemBid = null;
        Drawable viewAndroidBackgroundBidViewFromResourceR = null;
        String bidAskItemShareBid = null;
        boolean bidAskItemAskHasPosition = false;
        // Mask 3 means the item changed or a full invalidate.
        if ((dirtyFlags & 3) != 0) {
            int bidAskItemAskHasPositionI0 = 0;
            // A null item leaves all texts null and position 0, which selects the _full drawables.
            if (bidAskItem != null) {
                bidAskItemAsk = bidAskItem.getAskOrder();
                bidAskItemShareBid = bidAskItem.getBidShare();
                bidAskItemBid = bidAskItem.getBidOrder();
                bidAskItemAskHasPositionI0 = bidAskItem.getPosition();
                bidAskItemShareAsk = bidAskItem.getAskShare();
            }
            // Example: position 3 gives true and selects shape_ask_bg and shape_bid_bg. Position 0
            // or below selects shape_ask_bg_full and shape_bid_bg_full.
            bidAskItemAskHasPosition = bidAskItemAskHasPositionI0 > 0;
            if ((dirtyFlags & 3) != 0) dirtyFlags |= bidAskItemAskHasPosition ? 40 : 20;
            // Drawables load through AppCompatResources with each view's own context, and are
            // loaded again on every pass.
            viewAndroidBackgroundAskViewFromResourceR = AppCompatResources.getDrawable(this.askView.getContext(), (bidAskItemAskHasPosition ? R.drawable.shape_ask_bg : R.drawable.shape_ask_bg_full));
            viewAndroidBackgroundBidViewFromResourceR = AppCompatResources.getDrawable(this.bidView.getContext(), (bidAskItemAskHasPosition ? R.drawable.shape_bid_bg : R.drawable.shape_bid_bg_full));
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.askOrderView, bidAskItemAsk);
            TextViewBindingAdapter.setText(this.askShareView, bidAskItemShareAsk);
            TextViewBindingAdapter.setText(this.bidOrderView, bidAskItemBid);
            TextViewBindingAdapter.setText(this.bidShareView, bidAskItemShareBid);
            this.askView.setBackground(viewAndroidBackgroundAskViewFromResourceR);
            this.bidView.setBackground(viewAndroidBackgroundBidViewFromResourceR);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (this.dirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { this.dirtyFlags = 2; }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never schedule a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 16 is handled. Any other id returns false, so the caller knows the variable
            // was not set here.
            case 16: { bidAskItem = (BidAskItem) variable; synchronized(this) {this.dirtyFlags |= 1;} notifyPropertyChanged(16); requestRebind(); return true; }
            default: return false;
        }
    }
}
