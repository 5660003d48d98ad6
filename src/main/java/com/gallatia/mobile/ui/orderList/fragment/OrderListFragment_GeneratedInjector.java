/*
 * Declares an empty entry point installed in FragmentComponent for OrderListFragment;
 * Hilt_OrderListFragment casts its component to this type on first attach.
 */
package com.gallatia.mobile.ui.orderList.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = OrderListFragment.class)
@InstallIn(FragmentComponent.class)
public interface OrderListFragment_GeneratedInjector {
}
