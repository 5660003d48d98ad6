/*
 * Colours the two header tabs from a StockContentItem.MoreTitleTabs. setVariable stores the item
 * and sets bit 0x1, while invalidateAll sets 0x2. executeBindings takes and clears the flags,
 * reads getInfoTabSelected for the left tab and getAnnounceTabSelected for the right, then sets
 * each tab's background and text colour. The two tabs are decided separately, so both or neither
 * can show as selected.
 */
package com.gallatia.mobile.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.android.prod.R;
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem;

public class HolderStockDetailMoreTitleTabsBindingImpl extends HolderStockDetailMoreTitleTabsBinding {

  public HolderStockDetailMoreTitleTabsBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Three slots: the root in 0 and the two tabs in 1 and 2.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, null));
  }

  private HolderStockDetailMoreTitleTabsBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The view in slot 2 becomes leftTab and the one in slot 1 becomes rightTab. Swapping these
    // casts would swap which tab follows which selection flag.
    super(_bindingComponent, _root
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.leftTab.setTag(null);
    this.rightTab.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A null item leaves both flags false, so both tabs bind as unselected: tableMGrey background
    // and colorSecondaryDark text.
    StockContentItem.MoreTitleTabs item = mItem;
    boolean itemLeftTabSelected = false;
    boolean itemRightTabSelected = false;
    int leftTabBackgroundColor = 0;
    int leftTabTextColor = 0;
    int rightTabBackgroundColor = 0;
    int rightTabTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {
                // The left tab follows getInfoTabSelected and the right tab follows
                // getAnnounceTabSelected.
                if (item != null) {
                    // read item.leftTabSelected
                    itemLeftTabSelected = item.getInfoTabSelected();
                    // read item.rightTabSelected
                    itemRightTabSelected = item.getAnnounceTabSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLeftTabSelected) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRightTabSelected) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }

                // a selected tab gets the primary background and white text
                leftTabBackgroundColor = itemLeftTabSelected ? ViewDataBinding.getColorFromResource(leftTab, R.color.colorPrimary) : ViewDataBinding.getColorFromResource(leftTab, R.color.tableMGrey);
                // An unselected tab's text uses colorSecondaryDark, each colour being resolved
                // through that tab's own context.
                leftTabTextColor = itemLeftTabSelected ? ViewDataBinding.getColorFromResource(leftTab, R.color.white) : ViewDataBinding.getColorFromResource(leftTab, R.color.colorSecondaryDark);
                // Example: with the left flag true and the right false, left gets colorPrimary
                // with white text and right gets tableMGrey with colorSecondaryDark text.
                rightTabBackgroundColor = itemRightTabSelected ? ViewDataBinding.getColorFromResource(rightTab, R.color.colorPrimary) : ViewDataBinding.getColorFromResource(rightTab, R.color.tableMGrey);
                rightTabTextColor = itemRightTabSelected ? ViewDataBinding.getColorFromResource(rightTab, R.color.white) : ViewDataBinding.getColorFromResource(rightTab, R.color.colorSecondaryDark);
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // New ColorDrawables replace both tab backgrounds on every pass that reaches this
            // block.
            this.leftTab.setBackground(new ColorDrawable(leftTabBackgroundColor));
            this.leftTab.setTextColor(leftTabTextColor);
            this.rightTab.setBackground(new ColorDrawable(rightTabBackgroundColor));
            this.rightTab.setTextColor(rightTabTextColor);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2, dropping a pending 0x1. The 0x3 checks in executeBindings still rerun the
      // whole colour block.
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
      // A value that is not a MoreTitleTabs throws ClassCastException here, before any flag is
      // set.
      this.mItem = (StockContentItem.MoreTitleTabs) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Fires the change for id 16, then schedules the rebind that recolours the tabs.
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
