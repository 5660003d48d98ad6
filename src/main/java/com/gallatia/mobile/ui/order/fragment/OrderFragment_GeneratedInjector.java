/*
 * Declares an empty entry point installed in FragmentComponent for OrderFragment;
 * Hilt_OrderFragment casts its component to this type on first attach.
 */
package com.gallatia.mobile.ui.order.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = OrderFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderFragment_GeneratedInjector {
}
