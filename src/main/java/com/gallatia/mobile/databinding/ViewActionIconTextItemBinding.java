/*
 * Declares the bindable inputs of an icon-and-label action item and holds its icon and label
 * views. The inputs are icon and text resource ids, a selected flag and a click listener. The
 * implementing subclass stores each input and redraws from it.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewActionIconTextItemBinding extends ViewDataBinding {

    public Integer mIconRes;
    public Integer mTextRes;
    public Boolean mSelected;
    public View.OnClickListener mClickListener;
    public final ImageView icon;
    public final TextView label;

    public ViewActionIconTextItemBinding(Object bindingComponent, View root, ImageView icon, TextView label) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setIconRes(Integer IconRes);

    public abstract void setSelected(Boolean Selected);

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public abstract void setTextRes(Integer TextRes);

}
