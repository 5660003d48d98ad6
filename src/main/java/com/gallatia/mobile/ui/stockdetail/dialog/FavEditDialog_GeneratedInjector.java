/*
 * Entry point in the fragment component. Hilt_FavEditDialog casts its generated component to this
 * type and calls injectFavEditDialog when the dialog attaches.
 */
package com.gallatia.mobile.ui.stockdetail.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = FavEditDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FavEditDialog_GeneratedInjector {
    void injectFavEditDialog(FavEditDialog favEditDialog);
}
