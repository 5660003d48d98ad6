/*
 * Hilt entry point installed in ActivityComponent. Hilt_InboxMessageActivity casts its component
 * to this interface and calls inject to supply the activity's dependencies.
 */
package com.gallatia.mobile.ui.inbox_message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = InboxMessageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InboxMessageActivity_GeneratedInjector {
    void inject(InboxMessageActivity inboxMessageActivity);
}
