/*
 * Fills one announce row from a StockContentItem.MoreAnnounceItem. setVariable stores the item and
 * sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock, then reads name, exDate and index from the item. The index parity picks the row
 * background, the two strings go into the TextViews, and the first TextView's size is set only
 * when bit 0x2 is present. Both setVariable and invalidateAll end with requestRebind, which
 * schedules executeBindings.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;
import com.gallatia.mobile.utils.binding.BindingAdapters;

public class HolderStockDetailMoreAnnounceItemBindingImpl extends HolderStockDetailMoreAnnounceItemBinding {

  /**
   * The two guidelines and vBottom are collected into slots 3, 4 and 5. The TextViews in slots 1
   * and 2 are not listed here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guideline1, 3);
    sViewsWithIds.put(R.id.guideline2, 4);
    sViewsWithIds.put(R.id.vBottom, 5);
  }
  public final ConstraintLayout mboundView0;

  public HolderStockDetailMoreAnnounceItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Six slots: the root in 0, the two TextViews in 1 and 2, and the table's three views in 3 to
    // 5.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
  }

  private HolderStockDetailMoreAnnounceItemBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    Guideline guideline1 = (Guideline) bindings[3];
    Guideline guideline2 = (Guideline) bindings[4];
    View vBottom = (View) bindings[5];
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(_root);
    // Runs after the mDirtyFlags field initializer, so the all-ones value is replaced by 0x2. The
    // first pass therefore binds both the item block (0x2 matches the 0x3 mask) and the text size.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Copying the flags and zeroing the field inside the lock means a setVariable arriving during
    // this pass sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stand when item is null: index 0 makes the row count as even, and both
    // strings stay null.
    int androidxDatabindingViewDataBindingSafeUnboxItemIndex = 0;
    String itemFirstText = null;
    String itemSecondText = null;
    StockContentItem.MoreAnnounceItem item = mItem;
    int mboundView0BackgroundColor = 0;
    int androidxDatabindingViewDataBindingSafeUnboxItemIndexInt2 = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxItemIndexInt2Boolean = false;

    // Either a new item (0x1) or a full invalidate (0x2) recomputes the texts and the background
    // colour.
    if ((dirtyFlags & 0x3L) != 0) {



                // Only a non-null item is read. Its name goes to the first TextView, its exDate to
                // the second, and its index decides the parity below.
                if (item != null) {
                    // read item.exDate
                    itemSecondText = item.getExDate();
                    // read item.name
                    itemFirstText = item.getName();
                    // read item.index
                    androidxDatabindingViewDataBindingSafeUnboxItemIndex = item.getIndex();
                }


                // read item.index % 2
                androidxDatabindingViewDataBindingSafeUnboxItemIndexInt2 = (androidxDatabindingViewDataBindingSafeUnboxItemIndex) % (2);
                // read item.index % 2 == 0
                androidxDatabindingViewDataBindingSafeUnboxItemIndexInt2Boolean = androidxDatabindingViewDataBindingSafeUnboxItemIndexInt2 == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemIndexInt2Boolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // even rows are white, odd rows grey
                mboundView0BackgroundColor = ViewDataBinding.getColorFromResource(mboundView0, androidxDatabindingViewDataBindingSafeUnboxItemIndexInt2Boolean ? R.color.white : R.color.tableGrey);
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // A new ColorDrawable replaces the root background on every pass that gets past the
            // 0x3 check.
            mboundView0.setBackground(new ColorDrawable(mboundView0BackgroundColor));
            TextViewBindingAdapter.setText(this.firstText, itemFirstText);
            TextViewBindingAdapter.setText(this.secondText, itemSecondText);
    }
    // Bit 0x2 is set only by invalidateAll. The fixed size 14 is therefore applied on the first
    // pass and on later full invalidations, but not when only the item changes.
    if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setTextSize(this.firstText, 14);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 from setVariable is dropped. The 0x2 bit still
      // reruns the item block because that block checks against 0x3.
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
  public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // 16 is the id of the item variable
    if (16 == variableId) {
      // A value that is not a MoreAnnounceItem throws ClassCastException here, before any flag is
      // set.
      this.mItem = (StockContentItem.MoreAnnounceItem) variable;
      synchronized(this) {
        // Bit 0x1 marks only the item as changed, so the text size is not reapplied.
        mDirtyFlags |= 0x1L;
      }
      // Lets listeners on this binding see the variable change before the rebind is scheduled.
      notifyPropertyChanged(16);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    // False tells the caller the id is not a variable of this layout.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
