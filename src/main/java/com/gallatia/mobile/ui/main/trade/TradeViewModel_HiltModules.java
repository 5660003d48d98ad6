/*
 * Groups two Dagger modules tied to TradeViewModel. BindsModule is installed in the ViewModel
 * component and KeyModule in the activity-retained component, and neither declares a binding in
 * its body.
 */
package com.gallatia.mobile.ui.main.trade;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = TradeViewModel.class)
public final class TradeViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
