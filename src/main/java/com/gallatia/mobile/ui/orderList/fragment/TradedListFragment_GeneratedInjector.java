/*
 * Empty entry-point interface in FragmentComponent, linked to TradedListFragment;
 * Hilt_TradedListFragment casts its fragment component to this type when first attached.
 */
package com.gallatia.mobile.ui.orderList.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TradedListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TradedListFragment_GeneratedInjector {
}
