/*
 * Dagger members injector for DebugSignalRActivity. Its injectMembers assigns nothing, so the
 * instance passed in is left as it was.
 */
package com.gallatia.mobile.ui.debug;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DebugSignalRActivity_MembersInjector implements MembersInjector<DebugSignalRActivity> {

    @Override
    public void injectMembers(DebugSignalRActivity instance) {
    }

}
