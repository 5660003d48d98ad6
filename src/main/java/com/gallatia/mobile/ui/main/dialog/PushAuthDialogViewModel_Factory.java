package com.gallatia.mobile.ui.main.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushAuthDialogViewModel_Factory implements Factory<PushAuthDialogViewModel> {
  @Override
  public PushAuthDialogViewModel get() {
    // No dependency provider is available here, so this always fails with a NullPointerException.
    throw null;
  }
}
