/*
 * Holds the cash-deposit screen's views and its view model behind an abstract ViewDataBinding
 * type. The two static inflate methods create a concrete binding from the activity_cash_deposit
 * layout. ViewDataBinding.inflateInternal chooses the binding, and the view model is attached
 * through setViewModel. The constructor receives twenty already-mapped views and nested bindings
 * and fixes each in a final field. The loading-state include is one of those fields, so screen
 * code can reach it through this binding.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.cashdeposit.CashDepositViewModel;

public abstract class ActivityCashDepositBinding extends ViewDataBinding {

    // variables
    public static final int DEFAULT_VALUE = 0;
    /**
     * Public and not final, unlike the widget fields, so it can be replaced after construction; it
     * stays null until something assigns it.
     */
    public CashDepositViewModel viewModel;

    // constructor
    public ActivityCashDepositBinding(
            Object dataBindingComponent,
            View root,
            TextView amountTextView,
            AppCompatEditText firstEditText,
            AppCompatEditText secondEditText,
            ImageView iconImageView,
            RecyclerView firstRecyclerView,
            RecyclerView secondRecyclerView,
            AppCompatSpinner firstSpinner,
            AppCompatSpinner secondSpinner,
            AppCompatSpinner thirdSpinner,
            AppCompatSpinner fourthSpinner,
            AppCompatSpinner fifthSpinner,
            TextView firstTextView,
            TextView secondTextView,
            TextView thirdTextView,
            TextView fourthTextView,
            TextView fifthTextView,
            TextView sixthTextView,
            TextView seventhTextView,
            TextView eighthTextView,
            ViewLoadingStateBinding loadingStateBinding) {
        // Registers twenty-two local observable-field slots with ViewDataBinding.
        super(dataBindingComponent, root, 22);
        // The assignments follow the parameter order. Because every widget field is final, each
        // one must be set exactly once here, and it cannot be rebound later.
        this.amountTextView = amountTextView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.iconImageView = iconImageView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.fourthSpinner = fourthSpinner;
        this.fifthSpinner = fifthSpinner;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.loadingStateBinding = loadingStateBinding;
    }

    // setter methods
    public abstract void setViewModel(CashDepositViewModel viewModel);

    // widgets
    public final TextView amountTextView;
    public final AppCompatEditText firstEditText;
    public final AppCompatEditText secondEditText;
    public final ImageView iconImageView;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    public final AppCompatSpinner firstSpinner;
    public final AppCompatSpinner secondSpinner;
    public final AppCompatSpinner thirdSpinner;
    public final AppCompatSpinner fourthSpinner;
    public final AppCompatSpinner fifthSpinner;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final TextView sixthTextView;
    public final TextView seventhTextView;
    public final TextView eighthTextView;
    /**
     * Holds the nested loading-state layout's own binding, not a View.
     */
    public final ViewLoadingStateBinding loadingStateBinding;

  /**
   * Inflates activity_cash_deposit with the default binding component and returns its binding.
   * When attachToRoot is true, the new view is added to root. When it is false, root only supplies
   * layout parameters.
   */
  public static ActivityCashDepositBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cash_deposit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and no attach, so the inflated root view gets no layout parameters from a
   * parent until the caller adds it somewhere.
   */
  public static ActivityCashDepositBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
