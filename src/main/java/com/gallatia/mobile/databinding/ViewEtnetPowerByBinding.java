/*
 * Exposes the logo, name and description views of a layout with several top-level views and no
 * bound variables; the implementing subclass only captures them.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEtnetPowerByBinding extends ViewDataBinding {

    /**
     * Zero, as the layout declares no variables.
     */
    public static final int VARIABLE_COUNT;
    public final ImageView logoView;
    public final TextView nameView;
    public final TextView descriptionView;

    static {
        VARIABLE_COUNT = 0;
    }

    public ViewEtnetPowerByBinding(Object bindingComponent, View root, ImageView logoView, TextView nameView, TextView descriptionView) {
        super(bindingComponent, root, 0);
        this.logoView = logoView;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
    }

  /**
   * The layout's root is a merge of several views, so it is inflated into a parent only.
   */
  public static ViewEtnetPowerByBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates with the default DataBindingComponent; the generic inflateInternal result is
    // returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_etnet_power_by, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
