/*
 * Dagger members injector for InAppWebActivity. Its injectMembers assigns nothing, so the instance
 * passed in is left as it was.
 */
package com.gallatia.mobile.ui.inappweb;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InAppWebActivity_MembersInjector implements MembersInjector<InAppWebActivity> {

    @Override
    public void injectMembers(InAppWebActivity instance) {
    }

}
