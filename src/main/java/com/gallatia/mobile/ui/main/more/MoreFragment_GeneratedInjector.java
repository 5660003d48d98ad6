/*
 * Entry point installed in the fragment component. Hilt_MoreFragment casts its generated component
 * to this type and calls inject on a MoreFragment instance.
 */
package com.gallatia.mobile.ui.main.more;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Interface for the Hilt component to inject MoreFragment.
@OriginatingElement(topLevelClass = MoreFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MoreFragment_GeneratedInjector {
    void inject(MoreFragment moreFragment);
}
