/*
 * Base binding for the empty-list row: it only keeps the emptyText TextView passed to its
 * constructor and declares no variables and no observable local fields.
 */
package com.gallatia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.gallatia.mobile.android.prod.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HolderNoItemBinding extends ViewDataBinding {
    public HolderNoItemBinding(Object bindingComponent, View root
        , TextView emptyText
    ) {
            super(bindingComponent, root, 0);
                this.emptyText = emptyText;
    }

        public final TextView emptyText;

}
