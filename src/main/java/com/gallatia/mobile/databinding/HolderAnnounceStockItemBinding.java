package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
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
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.tvName = tvName;
    this.tvAnnounce = tvAnnounce;
    this.tvExDate = tvExDate;
    this.tvTime = tvTime;
    this.tvPrice = tvPrice;
    this.tvChange = tvChange;
  }

  public static HolderAnnounceStockItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_announce_stock_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderAnnounceStockItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderAnnounceStockItemBinding bind(View view) {
    return (HolderAnnounceStockItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_announce_stock_item);
  }
}
