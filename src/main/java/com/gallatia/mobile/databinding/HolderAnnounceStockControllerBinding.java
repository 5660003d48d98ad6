/*
 * Base for the announce stock controller header. The local field count comes first here but is
 * passed last to the superclass.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HolderAnnounceStockControllerBinding extends ViewDataBinding {
  public HolderAnnounceStockControllerBinding(int _localFieldCount, View _root,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
