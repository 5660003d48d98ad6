package com.gallatia.mobile.ui.main.trade;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Hilt entry point interface for TradeFragment.
@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface TradeFragment_GeneratedInjector {
}
