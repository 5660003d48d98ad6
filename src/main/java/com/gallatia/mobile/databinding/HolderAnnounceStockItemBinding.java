package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.home.data.HomeItem;
import com.gallatia.mobile.ui.main.home.view.announce.AnnounceAdapter;

/**
 * Holds an announce item, a callback and seven views. No setters are declared for mItem or
 * mCallback, so they are written directly.
 */
public abstract class HolderAnnounceStockItemBinding extends ViewDataBinding {
  public HomeItem.AnnounceItem mItem;

  public AnnounceAdapter.Callback mCallback;

  public final ConstraintLayout root;

  public final TextView tvName;

  public final TextView tvAnnounce;

  public final TextView tvExDate;

  public final AppCompatTextView tvTime;

  public final TextView tvPrice;

  public final TextView tvChange;

  public HolderAnnounceStockItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, TextView tvName, TextView tvAnnounce, TextView tvExDate,
      AppCompatTextView tvTime, TextView tvPrice, TextView tvChange) {
    super(0, _root, _bindingComponent);
    this.root = root;
    this.tvName = tvName;
    this.tvAnnounce = tvAnnounce;
    this.tvExDate = tvExDate;
    this.tvTime = tvTime;
    this.tvPrice = tvPrice;
    this.tvChange = tvChange;
  }
}
