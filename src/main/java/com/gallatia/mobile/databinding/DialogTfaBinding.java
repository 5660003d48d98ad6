package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Callers choose the first super argument; DialogTfaBindingImpl passes 0.
 */
public abstract class DialogTfaBinding extends ViewDataBinding {

    public DialogTfaBinding(final int localFieldCount, final View root, final Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

  public static DialogTfaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tfa, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTfaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTfaBinding bind(View view) {
    return (DialogTfaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_tfa);
  }
}
