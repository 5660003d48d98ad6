package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the revamped login screen. It exposes only its root ConstraintLayout.
 */
public abstract class ActivityLoginRevampBinding extends ViewDataBinding {

    public ActivityLoginRevampBinding(
            Object dataBindingComponent,
            View root,
            ConstraintLayout rootLayout) {
        // Passes the literal 0 as the first super argument.
        super(dataBindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    public final ConstraintLayout rootLayout;

  public static ActivityLoginRevampBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_revamp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginRevampBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginRevampBinding bind(View view) {
    return (ActivityLoginRevampBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login_revamp);
  }
}
