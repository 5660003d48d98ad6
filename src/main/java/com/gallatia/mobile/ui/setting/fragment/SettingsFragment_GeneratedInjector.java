package com.gallatia.mobile.ui.setting.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated Hilt entry point interface for injection -- do not modify */
@OriginatingElement(topLevelClass = SettingsFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SettingsFragment_GeneratedInjector {
    /** Injects dependencies into the given fragment. */
    void inject(SettingsFragment fragment);
}
