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
        u(new Hilt_DebugSignalRActivity$1((DebugSignalRActivity) this));
    }

    @Override
    public final Object d() {
        // Double-checked locking: the volatile field and the lock keep it to one
        // ActivityComponentManager per activity, even if d() is first called from two threads.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.d();
    }

    /**
     * Builds a new HiltViewModelFactory on every call, wrapping the superclass factory with the
     * entry point's key set and component builder.
     */
    @Override
    public final ViewModelProvider.Factory g() {
        ViewModelProvider.Factory factory = super.g();
        DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory =
                ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.a(
                        DefaultViewModelFactories.ActivityEntryPoint.class, this)).a();
        ViewModelComponentBuilder componentBuilder = internalFactoryFactory.b;
        Set keySet = internalFactoryFactory.a;
        return new HiltViewModelFactory(keySet, factory, componentBuilder);
    }
}
