/*
 * Adapter that implements three callback interfaces with no effect of its own: onSchedule and
 * handle ignore their argument, and processRegistrar returns the registrar's component list
 * exactly as getComponents gives it.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

public final class PassThroughRegistrarProcessor implements TransportScheduleCallback, Deferred.DeferredHandler, ComponentRegistrarProcessor {

  @Override
  public void onSchedule(Exception error) {

  }

  @Override
  public void handle(Provider provider) {

  }

  @Override
  public List processRegistrar(ComponentRegistrar registrar) {
    return registrar.getComponents();
  }
}
