/*
 * Supplies StatementViewModel's fully qualified class name as a String, which Hilt uses as the key
 * for this ViewModel.
 */
package com.gallatia.mobile.ui.statement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    @Override
    public final String get() {
        // Must match the class's package and name exactly, so renaming or moving the class
        // requires changing this string.
        return "com.gallatia.mobile.ui.statement.StatementViewModel";
    }

    public static final class InstanceHolder {
    }
}
