/*
 * Supplies AppExecutors to Dagger through Factory.get(), building a new instance on every call;
 * the factory keeps no cached copy, so any sharing must come from the caller.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.utils.AppExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideAppExecutorsFactory implements Factory<AppExecutors> {
  @Override
  public final AppExecutors get() {
    return new AppExecutors();
  }

  public static final class InstanceHolder {
  }
}
