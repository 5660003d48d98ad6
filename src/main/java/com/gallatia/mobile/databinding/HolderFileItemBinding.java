/*
 * Base binding for a file row: it holds an icon and a name view, plus the file item and adapter
 * callback that a subclass binds.
 */
package com.gallatia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallatia.mobile.ui.cashdeposit.adpter.FileItemListAdapter;
import com.gallatia.mobile.ui.cashdeposit.data.FileItem;

public   abstract class HolderFileItemBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvName;
    // variables
    public FileItem mFileItem;
    /**
     * Read by the subclass at click time rather than during binding.
     */
    public FileItemListAdapter.Callback mCallback;

    public HolderFileItemBinding(Object _bindingComponent, View _root
        , ImageView ivIcon
        , TextView tvName
    ) {
        // 0 means no local fields are observed.
        super(_bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

}
