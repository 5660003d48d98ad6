package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single TextView. The local field count passed up is always 0.
 */
public abstract class HolderAnnounceDisclaimerBinding extends ViewDataBinding {
  public final TextView tvText;

  public HolderAnnounceDisclaimerBinding(Object _bindingComponent, View _root, TextView tvText) {
    super(_bindingComponent, _root, 0);
    this.tvText = tvText;
  }

  public static HolderAnnounceDisclaimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_announce_disclaimer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderAnnounceDisclaimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderAnnounceDisclaimerBinding bind(View view) {
    return (HolderAnnounceDisclaimerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_announce_disclaimer);
  }
}
