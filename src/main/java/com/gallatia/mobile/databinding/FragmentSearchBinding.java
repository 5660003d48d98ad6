/*
 * Abstract binding for the search screen. It keeps the edit text, the clear and search icons, the
 * results list and the empty-state text, and stores the SearchViewModel. Static helpers inflate
 * R.layout.fragment_search with the default binding component. The base class reserves four
 * observer slots, and setViewModel() is left to a subclass.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatia.mobile.ui.search.fragment.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {

    public static final int viewModelId = 0;

    public SearchViewModel viewModel;
    public final AppCompatEditText searchEditText;
    public final ImageView clearImage;
    public final ImageView searchImage;
    public final RecyclerView resultsList;
    public final TextView emptyText;

    public FragmentSearchBinding(Object bindingComponent, View root, AppCompatEditText searchEditText,
                                 ImageView clearImage, ImageView searchImage,
                                 RecyclerView resultsList, TextView emptyText) {
        super(bindingComponent, root, 4);
        this.searchEditText = searchEditText;
        this.clearImage = clearImage;
        this.searchImage = searchImage;
        this.resultsList = resultsList;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The layout is attached to root only when attachToRoot is true, and the returned binding
    // already holds the views passed to the constructor.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return inflate(inflater, null, false);
  }

}
