/*
 * Dagger factory for MainActivityViewModel whose get() needs no dependencies and builds a new
 * instance on every call, so no instance is shared between callers.
 */
package com.gallatia.mobile.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  @Override
  public MainActivityViewModel get() {
    return new MainActivityViewModel();
  }

  public static final class InstanceHolder {
  }
}
