/*
 * Base activity that wires Hilt injection: the constructor registers a listener so inject() runs
 * once the context is available, and inject() fetches the component through the lazily created
 * ActivityComponentManager and passes the activity to the BaseActivity entry point. The injected
 * flag turns repeat calls into no-ops. View-model creation goes through Hilt's activity factory,
 * which wraps the default one.
 */
package com.gallatia.mobile.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_BaseActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * volatile plus lock gives double-checked lazy creation, so racing calls still build only one
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_BaseActivity() {
    super();
    // The listener casts this to BaseActivity, so an instance that is not a BaseActivity fails
    // with ClassCastException during construction.
    addOnContextAvailableListener(new Hilt_BaseActivity$1((BaseActivity) this));

  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant inject() during injection
      // returns at once.
      injected = true;
      ((BaseActivity_GeneratedInjector) generatedComponent()).injectBaseActivity((BaseActivity) this);
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
    // Each call goes through componentManager(), so the first call is the one that creates the
    // manager.
    return componentManager().generatedComponent();
  }

  /**
   * Hilt view models come from the activity's component; any other view model from the default
   * factory.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
