/*
 * Declares the abstract binding for the dialog_loading layout, which holds a title TextView and a
 * description TextView. The inflate methods create the concrete binding through DataBindingUtil's
 * default component.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLoadingBinding extends ViewDataBinding {

public static final int version = 0;
    public final android.widget.TextView descView;
    public final android.widget.TextView titleView;

    public DialogLoadingBinding(Object bindingComponent, View root, android.widget.TextView descView
        , android.widget.TextView titleView
        ) {
        // Passes 0 as the count of observed local fields, because this layout binds no LiveData or
        // observable values.
        super(bindingComponent, root, 0);
        this.descView = descView;
        this.titleView = titleView;
    }

  public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller must add the root view
   * itself.
   */
  public static DialogLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
