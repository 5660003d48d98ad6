/*
 * Hilt entry point for CashWithdrawalFragment, installed in FragmentComponent; it declares no
 * methods, so nothing is injected into the fragment.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CashWithdrawalFragment.class
)
public interface CashWithdrawalFragment_GeneratedInjector {
}
