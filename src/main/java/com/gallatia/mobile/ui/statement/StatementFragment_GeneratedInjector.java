/*
 * Empty entry point installed in the fragment component. Hilt_StatementFragment casts its
 * component to it, but there is no inject method to call.
 */
package com.gallatia.mobile.ui.statement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = StatementFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface StatementFragment_GeneratedInjector {}
