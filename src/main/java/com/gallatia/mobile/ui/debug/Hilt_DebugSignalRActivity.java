package com.gallatia.mobile.ui.debug;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Set;

public abstract class Hilt_DebugSignalRActivity extends AppCompatActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Held only while the first componentManager is being created.
     */
    public final Object lock = new Object();
    // Generated Component
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_DebugSignalRActivity() {
        addOnContextAvailableListener(new Hilt_DebugSignalRActivity$1((DebugSignalRActivity) this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field and the lock keep it to one
        // ActivityComponentManager per activity, even if first called from two threads.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Wraps the superclass factory so Hilt view models can be created for this activity.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
