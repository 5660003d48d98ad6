/*
 * Empty entry point in Hilt's fragment component. Hilt_ChartSettingDialogFragment casts its
 * component to it, but it declares no inject method.
 */
package com.gallatia.mobile.ui.stockdetail.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ChartSettingDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ChartSettingDialogFragment_GeneratedInjector {}
