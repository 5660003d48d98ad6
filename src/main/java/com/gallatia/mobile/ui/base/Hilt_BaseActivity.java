package com.gallatia.mobile.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Set;

public abstract class Hilt_BaseActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * volatile plus lock gives double-checked lazy creation, so racing d() calls still build only
   * one manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_BaseActivity() {
    super();
    // The callback calls inject() once a Context exists; nothing is injected while the constructor
    // runs.
    u(new Hilt_BaseActivity$1((BaseActivity) this));

  }

  public void inject() {
    // The flag keeps injection to one run even if inject() is reached more than once.
    if (!injected) {
      injected = true;
      ((BaseActivity_GeneratedInjector) d()).injectBaseActivity((BaseActivity) this);
    }
  }

  @Override
  public final Object d() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.d();
  }
  
  @Override
  public final ViewModelProvider.Factory g() {
    ViewModelProvider.Factory defaultFactory = super.g();
    // HiltViewModelFactory wraps defaultFactory and also gets the key set and component builder
    // from the activity's entry point.
    DefaultViewModelFactories.InternalFactoryFactory factoryFactory = ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.a(DefaultViewModelFactories.ActivityEntryPoint.class,
        this)).a();
    // fails fast when there is no default factory to delegate to
    defaultFactory.getClass();
    ViewModelComponentBuilder componentBuilder = factoryFactory.b;
    Set keySet = factoryFactory.a;
    return new HiltViewModelFactory(keySet, defaultFactory, componentBuilder);
  }
}
