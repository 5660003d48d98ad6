/*
 * Abstract base for an announce stock list row. The constructor stores the seven views passed in
 * by a subclass and registers no observed fields. Assigning item or callBack on its own marks
 * nothing dirty and schedules no rebind.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.main.home.data.HomeItem;
import com.gallatia.mobile.ui.main.home.view.announce.AnnounceAdapter;

/**
 * Holds an announce item, a callback and seven views. No setters are declared for item or
 * callBack, so they are written directly.
 */
public abstract class HolderAnnounceStockItemBinding extends ViewDataBinding {
  public HomeItem.AnnounceItem item;

  public AnnounceAdapter.Callback callBack;

  public final ConstraintLayout itemLayout;

  public final TextView tvExDate;

  public final TextView tvPayDate;

  public final TextView tvTime;

  public final AppCompatTextView tvName;

  public final TextView tvAnnounce;

  public final TextView tvPrice;

  public HolderAnnounceStockItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout itemLayout, TextView tvExDate, TextView tvPayDate, TextView tvTime,
      AppCompatTextView tvName, TextView tvAnnounce, TextView tvPrice) {
    // Count 0 means the superclass sets up no slots for observed fields in this row.
    super(_bindingComponent, _root, 0);
    this.itemLayout = itemLayout;
    this.tvExDate = tvExDate;
    this.tvPayDate = tvPayDate;
    this.tvTime = tvTime;
    this.tvName = tvName;
    this.tvAnnounce = tvAnnounce;
    this.tvPrice = tvPrice;
  }

}
