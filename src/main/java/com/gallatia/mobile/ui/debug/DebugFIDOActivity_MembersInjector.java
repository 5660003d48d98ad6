/*
 * Dagger members injector for DebugFIDOActivity. Its injectMembers assigns nothing, so the
 * instance passed in is left as it was.
 */
package com.gallatia.mobile.ui.debug;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DebugFIDOActivity_MembersInjector implements MembersInjector<DebugFIDOActivity> {

    @Override
    public void injectMembers(DebugFIDOActivity instance) {
    }

}
