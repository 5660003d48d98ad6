/*
 * Entry-point interface installed in FragmentComponent for InboxMessageDetailFragment; it declares
 * no methods, and Hilt_InboxMessageDetailFragment casts the generated component to it on first
 * attach.
 */
package com.gallatia.mobile.ui.inbox_message.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = InboxMessageDetailFragment.class
)
public interface InboxMessageDetailFragment_GeneratedInjector {
}
