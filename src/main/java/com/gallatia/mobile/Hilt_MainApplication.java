/*
 * Bootstraps dependency injection for the app: a component manager builds the singleton component
 * from this application's context when first asked, and onCreate injects the MainApplication
 * instance through it before Application's own startup runs.
 */
package com.gallatia.mobile;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainApplication extends Application implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public final Object get() {
      // Runs on the first generatedComponent() request, wrapping this Application as the context
      // module.
      return new DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl(
          new ApplicationContextModule(Hilt_MainApplication.this));
        }
      });
  /**
   * Set before inject runs, so a repeated onCreate never injects twice.
   */
  public boolean injected = false;

  @Override public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection precedes super.onCreate so injected members are ready for startup code.
    if (!injected) {
      injected = true;
      ((MainApplication_GeneratedInjector) componentManager.generatedComponent()).inject(((MainApplication) this));
    }
    super.onCreate();
  }
}
