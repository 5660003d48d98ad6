/*
 * Holds the announce-list screen's views and its view model behind one abstract ViewDataBinding
 * type, so screen code can reach the views without looking them up. A subclass passes in the views
 * it has mapped from the layout. The constructor stores each one once in a final field. The view
 * model is assigned through the abstract setViewModel, which subclasses implement.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.announce.AnnounceListViewModel;

public abstract class ActivityAnnounceListBinding extends ViewDataBinding {

    // variables
    public AnnounceListViewModel viewModel;

    // constructor
    public ActivityAnnounceListBinding(
            Object dataBindingComponent,
            View root,
            Button button,
            SwitchCompat toggleSwitch,
            ImageView imageView,
            RecyclerView recyclerView,
            HolderAnnounceStockControllerBinding stockControllerBinding,
            ViewLoadingStateBinding loadingStateBinding) {
        // Reserves six local observable-field slots in ViewDataBinding. A subclass's onFieldChange
        // receives its local field ids within this count.
        super(dataBindingComponent, root, 6);
        // Every widget field is final and assigned here, so each field points at the same view for
        // the whole life of the binding.
        this.button = button;
        this.toggleSwitch = toggleSwitch;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.stockControllerBinding = stockControllerBinding;
        this.loadingStateBinding = loadingStateBinding;
    }

    // setter methods
    public abstract void setViewModel(AnnounceListViewModel viewModel);

    // widgets
    public final Button button;
    /**
     * The last two widget fields hold the bindings of nested layouts, not plain views.
     */
    public final SwitchCompat toggleSwitch;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final HolderAnnounceStockControllerBinding stockControllerBinding;
    public final ViewLoadingStateBinding loadingStateBinding;

}
