/*
 * Defines an abstract ViewDataBinding for the debug FIDO layout that keeps no view fields. Its
 * static inflate methods build it from the activity_debug_fido layout.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDebugFidoBinding extends ViewDataBinding {

    // variables
    public static final int DEFAULT_FLAG = 0;

    // constructor
    public ActivityDebugFidoBinding(
            Object dataBindingComponent,
            View root,
            int DEFAULT_FLAG) {
        // The int parameter shadows the static DEFAULT_FLAG. The caller's value, not the constant,
        // becomes the local field count; the Impl passes 0.
        super(dataBindingComponent, root, DEFAULT_FLAG);
    }

  /**
   * Inflates activity_debug_fido with the default binding component and attaches it to root only
   * when attachToRoot is true.
   */
  public static ActivityDebugFidoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_debug_fido, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDebugFidoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
