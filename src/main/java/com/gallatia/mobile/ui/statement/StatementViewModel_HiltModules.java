/*
 * Groups the two Hilt modules for StatementViewModel. BindsModule is installed in the ViewModel
 * component and KeyModule in the activity-retained component, and neither declares bindings here.
 */
package com.gallatia.mobile.ui.statement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = StatementViewModel.class
)
public final class StatementViewModel_HiltModules {

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {

    }
}
