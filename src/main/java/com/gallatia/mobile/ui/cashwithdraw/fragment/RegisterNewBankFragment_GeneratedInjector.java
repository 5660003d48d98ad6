/*
 * Hilt entry point for RegisterNewBankFragment in FragmentComponent; with no methods declared,
 * attaching only resolves the component and injects nothing.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RegisterNewBankFragment.class
)
public interface RegisterNewBankFragment_GeneratedInjector {
}
