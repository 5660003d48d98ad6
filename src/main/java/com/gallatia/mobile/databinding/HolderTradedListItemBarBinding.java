/*
 * Base binding for a traded bar row with no variables; its first constructor argument becomes the
 * superclass's field count.
 */
package com.gallatia.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HolderTradedListItemBarBinding extends ViewDataBinding  {

    public HolderTradedListItemBarBinding(int localFieldCount, View root, Object localFieldObject) {
        super(localFieldObject, root, localFieldCount);
    }

}
