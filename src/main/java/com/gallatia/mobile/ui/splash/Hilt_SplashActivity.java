/*
 * Hilt base class for SplashActivity. The constructor registers a context-available listener that
 * runs injection once. The component manager is created lazily and backs generatedComponent().
 * Through Hilt's default factories it also backs the activity's ViewModel factory.
 */
package com.gallatia.mobile.ui.splash;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * This is a dagger.hilt.android.internal.managers.ActivityComponentManager
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * The listener sets this to true before injecting, so a second context callback skips
     * injection.
     */
    public boolean injected = false;

    public Hilt_SplashActivity() {
        addOnContextAvailableListener(new Hilt_SplashActivity$1((SplashActivity) this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: once the manager exists, the volatile read skips the lock. The
        // second check inside the lock stops two threads that both saw null from each building a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
