/*
 * Hilt entry point installed in the activity component through which a CashDepositActivity
 * receives its members; Hilt_CashDepositActivity.inject casts its component to this type.
 */
package com.gallatia.mobile.ui.cashdeposit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CashDepositActivity.class)
public interface CashDepositActivity_GeneratedInjector {
  void injectActivity(CashDepositActivity cashDepositActivity);
}
