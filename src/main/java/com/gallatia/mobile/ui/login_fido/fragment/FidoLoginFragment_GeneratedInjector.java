/*
 * Method-less entry-point interface that Hilt installs in FragmentComponent on behalf of
 * FidoLoginFragment, marked with that fragment as its originating element.
 */
package com.gallatia.mobile.ui.login_fido.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FidoLoginFragment.class
)
public interface FidoLoginFragment_GeneratedInjector {
}
