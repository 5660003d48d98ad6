/*
 * Declares the binding for one row of the watch-list edit screen. It exposes four of the row's
 * views and holds the bound item and the adapter's callback. The setters that store those two
 * values and schedule a rebind are left to the subclass.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.wathlistedit.adapter.WatchListEditAdapter;
import com.gallatia.mobile.ui.wathlistedit.data.WatchListEditItem;

public abstract class HolderWatchListEditBinding extends ViewDataBinding {

    public WatchListEditItem mItem;
    public WatchListEditAdapter.Callback mCallback;

    /**
     * Passes zero as the local field count, so the base binding watches no observable fields and
     * updates reach the row only through the two setters.
     */
    public HolderWatchListEditBinding(Object _bindingComponent, View _root,
        ImageView menuButton, ImageView ivMenu, TextView tvCode, TextView tvName) {
        super(_bindingComponent, _root, 0);
        this.menuButton = menuButton;
        this.dragIcon = ivMenu;
        this.codeText = tvCode;
        this.nameText = tvName;
    }

    public abstract void setItem(WatchListEditItem item);

    public abstract void setCallback(WatchListEditAdapter.Callback callback);

    public final ImageView menuButton;

    public final ImageView dragIcon;

    public final TextView codeText;

    public final TextView nameText;

}
