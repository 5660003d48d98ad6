/*
 * Empty entry-point interface in FragmentComponent, linked to OrderPreviewDialogFragment; the
 * dialog's base class casts its fragment component to this type when first attached.
 */
package com.gallatia.mobile.ui.order.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = OrderPreviewDialogFragment.class)
@InstallIn(FragmentComponent.class)
public interface OrderPreviewDialogFragment_GeneratedInjector {
}
