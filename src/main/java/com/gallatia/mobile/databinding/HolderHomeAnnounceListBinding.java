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

/**
 * Binding for the home announcement card: the title, action and toggle buttons, a RecyclerView and
 * an included stock-controller binding.
 */
public   abstract class HolderHomeAnnounceListBinding extends ViewDataBinding {
    public final Button btnAction;
    public final SwitchCompat btnToggle;
    public final AppCompatButton btnToggleStock;
    public final RecyclerView listView;
    public final HolderAnnounceStockControllerBinding stockController;
    public final TextView tvTitle;
    // variables
    public HomeItem.AnnounceList mAnnounceList;
    public HomeItemAdapter.Callback mCallback;

    public HolderHomeAnnounceListBinding(Object _bindingComponent, View _root
        , Button btnAction
        , SwitchCompat btnToggle
        , AppCompatButton btnToggleStock
        , RecyclerView listView
        , HolderAnnounceStockControllerBinding stockController
        , TextView tvTitle
    ) {
        // The 1 tells the base class to track one observable local field, where the other holders
        // here pass 0.
        super(_bindingComponent, _root, 1);
        this.btnAction = btnAction;
        this.btnToggle = btnToggle;
        this.btnToggleStock = btnToggleStock;
        this.listView = listView;
        this.stockController = stockController;
        this.tvTitle = tvTitle;
    }
    public abstract void setAnnounceList(HomeItem.AnnounceList AnnounceList);
}
