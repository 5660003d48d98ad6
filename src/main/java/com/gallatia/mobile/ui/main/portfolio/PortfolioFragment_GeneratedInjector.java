package com.gallatia.mobile.ui.main.portfolio;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Hilt entry point interface for PortfolioFragment.
@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface PortfolioFragment_GeneratedInjector {
}
