/*
 * Members injector for FavEditDialog; injectMembers has an empty body, so calling it sets nothing
 * on the dialog.
 */
package com.gallatia.mobile.ui.stockdetail.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FavEditDialog_MembersInjector implements MembersInjector<FavEditDialog> {
  @Override
  public void injectMembers(FavEditDialog instance) {
  }
}
