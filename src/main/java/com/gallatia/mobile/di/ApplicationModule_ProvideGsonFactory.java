package com.gallatia.mobile.di;

import com.gallatia.mobile.utils.DateSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public final Gson get() {
    GsonBuilder builder = new GsonBuilder();
    // DateSerializer is registered before create(); builder changes made after create() do not
    // reach the returned Gson.
    builder.registerTypeAdapter(java.util.Date.class, new DateSerializer());
    return builder.create();
  }

  public static final class InstanceHolder {
  }
}
