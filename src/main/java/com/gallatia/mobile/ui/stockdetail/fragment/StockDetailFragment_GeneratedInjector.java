/*
 * Entry point installed in the fragment component for StockDetailFragment;
 * Hilt_StockDetailFragment casts generatedComponent() to this type.
 */
package com.gallatia.mobile.ui.stockdetail.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = StockDetailFragment.class)
public interface StockDetailFragment_GeneratedInjector {
}
