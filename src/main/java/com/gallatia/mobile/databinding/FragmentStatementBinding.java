/*
 * Abstract binding for the statement screen. It keeps the action button, the icon, the statement
 * list, the period spinner, the content layout and the empty-state text, and stores the
 * StatementViewModel. Static helpers inflate R.layout.fragment_statement with the default binding
 * component. The base class reserves four observer slots, and setViewModel() is left to a
 * subclass.
 */
package com.gallatia.mobile.databinding;

import com.gallatia.mobile.android.prod.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.statement.StatementViewModel;

public abstract class FragmentStatementBinding extends ViewDataBinding {

    public static final int viewModelId = 0;

    public StatementViewModel viewModel;
    public final AppCompatButton actionButton;
    public final ImageView iconImage;
    public final RecyclerView statementList;
    public final AppCompatSpinner periodSpinner;
    public final ConstraintLayout contentLayout;
    public final TextView emptyText;

    public FragmentStatementBinding(Object bindingComponent, View root, AppCompatButton actionButton,
                                    ImageView iconImage, RecyclerView statementList, AppCompatSpinner periodSpinner,
                                    ConstraintLayout contentLayout, TextView emptyText) {
        // The 4 sets how many observer slots the base class allocates for LiveData or observable
        // fields.
        super(bindingComponent, root, 4);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.statementList = statementList;
        this.periodSpinner = periodSpinner;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(StatementViewModel viewModel);

  public static FragmentStatementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_statement and returns its binding, attaching the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_statement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStatementBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root view has to be added by the caller.
    return inflate(inflater, null, false);
  }

}
