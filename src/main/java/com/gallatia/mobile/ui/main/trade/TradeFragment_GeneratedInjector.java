package com.gallatia.mobile.ui.main.trade;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Hilt entry point interface for TradeFragment.
@OriginatingElement(topLevelClass = TradeFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TradeFragment_GeneratedInjector {
}
