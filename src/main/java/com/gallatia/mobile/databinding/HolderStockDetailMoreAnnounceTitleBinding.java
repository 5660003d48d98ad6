/*
 * Base binding for the announce title layout, with no fields or variables. Its constructor takes
 * local field count, root and component in a different order than ViewDataBinding and passes them
 * through.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HolderStockDetailMoreAnnounceTitleBinding extends ViewDataBinding {
  public HolderStockDetailMoreAnnounceTitleBinding(int localFieldCount, View root,
      Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }

}
