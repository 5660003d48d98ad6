package com.gallatia.mobile.ui.main.portfolio;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Hilt entry point interface for PortfolioFragment.
@OriginatingElement(topLevelClass = PortfolioFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PortfolioFragment_GeneratedInjector {
}
