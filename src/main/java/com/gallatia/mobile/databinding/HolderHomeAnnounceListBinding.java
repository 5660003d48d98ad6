/*
 * Base binding for the home announcement-list card. It holds a title, a list, two buttons, a
 * switch and a nested stock-controller binding, plus the list item and callback a subclass binds.
 * Subclasses supply setAnnounceList.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.main.home.adapter.HomeItemAdapter;
import com.gallatia.mobile.ui.main.home.data.HomeItem;

public   abstract class HolderHomeAnnounceListBinding extends ViewDataBinding {
    public final Button actionButton;
    public final SwitchCompat toggleSwitch;
    public final AppCompatButton secondaryButton;
    public final RecyclerView listView;
    /**
     * A nested binding for an included layout rather than a plain view.
     */
    public final HolderAnnounceStockControllerBinding stockController;
    public final TextView titleView;
    // variables
    public HomeItem.AnnounceList mAnnounceList;
    public HomeItemAdapter.Callback mCallback;

    public HolderHomeAnnounceListBinding(Object _bindingComponent, View _root
        , Button actionButton
        , SwitchCompat toggleSwitch
        , AppCompatButton secondaryButton
        , RecyclerView listView
        , HolderAnnounceStockControllerBinding stockController
        , TextView titleView
    ) {
        // 1 asks the base to keep one observable-field slot, where the other holder bases here
        // pass 0.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.toggleSwitch = toggleSwitch;
        this.secondaryButton = secondaryButton;
        this.listView = listView;
        this.stockController = stockController;
        this.titleView = titleView;
    }
    /**
     * Subclasses store the list item and request a rebind.
     */
    public abstract void setAnnounceList(HomeItem.AnnounceList AnnounceList);
}
