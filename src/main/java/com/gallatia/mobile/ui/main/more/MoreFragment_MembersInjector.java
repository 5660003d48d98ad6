/*
 * Dagger members injector for MoreFragment. injectMembers has an empty body, so it leaves the
 * passed instance unchanged.
 */
package com.gallatia.mobile.ui.main.more;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
    @Override
    public void injectMembers(MoreFragment instance) {
    }
}
