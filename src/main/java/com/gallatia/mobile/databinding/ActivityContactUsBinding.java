package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the contact screen. It exposes the back icon and two text views and declares no
 * bindable variables.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {

    // variables
    public static final int DEFAULT_FLAG = 0;

    // constructor
    public ActivityContactUsBinding(
            Object dataBindingComponent,
            View root,
            ImageView backImageView,
            TextView firstTextView,
            TextView secondTextView) {
        // Passes DEFAULT_FLAG (0) as the first super argument.
        super(dataBindingComponent, root, DEFAULT_FLAG);
        this.backImageView = backImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    // widgets
    public final ImageView backImageView;
    public final TextView firstTextView;
    public final TextView secondTextView;

  public static ActivityContactUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContactUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityContactUsBinding bind(View view) {
    return (ActivityContactUsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_contact_us);
  }
}
