/*
 * Implements Dagger's MembersInjector for WatchListFragment with an empty injectMembers, so
 * calling it leaves every field of the instance unchanged.
 */
package com.gallatia.mobile.ui.main.watchlist.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchListFragment_MembersInjector implements MembersInjector<WatchListFragment> {
  @Override
  public void injectMembers(WatchListFragment instance) {
    // Injection happens through the generated component
  }
}
