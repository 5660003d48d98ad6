/*
 * Declares a Dagger Factory for EtNetAESUtils whose get() runs throw null, so every request raises
 * a NullPointerException and returns nothing.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.utils.EtNetAESUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideEtNetAESUtilsFactory implements Factory<EtNetAESUtils> {
  @Override
  public final EtNetAESUtils get() {
    throw null;
  }
}
