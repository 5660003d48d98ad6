/*
 * Holds the debug dialog's single spinner and a reference to its activity behind an abstract
 * ViewDataBinding type. The static inflate methods create it from the activity_debug_dialog
 * layout. The activity is attached through the abstract setActivity, which subclasses implement.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.debug.DebugDialogActivity;

public abstract class ActivityDebugDialogBinding extends ViewDataBinding {

    // variables
    public static final int DEFAULT_FLAG = 0;
    /**
     * Public and mutable; it is null until something assigns it.
     */
    public DebugDialogActivity activity;

    // constructor
    public ActivityDebugDialogBinding(
            Object dataBindingComponent,
            View root,
            AppCompatSpinner spinner) {
        // Passes DEFAULT_FLAG (0) as the local field count.
        super(dataBindingComponent, root, DEFAULT_FLAG);
        this.spinner = spinner;
    }

    // setter methods
    public abstract void setActivity(DebugDialogActivity activity);

    // widgets
    public final AppCompatSpinner spinner;

  /**
   * Inflates activity_debug_dialog with the default binding component and returns its binding,
   * adding the view to root only when attachToRoot is true.
   */
  public static ActivityDebugDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_debug_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and does not attach, so the caller must place the returned root view itself.
   */
  public static ActivityDebugDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

}
