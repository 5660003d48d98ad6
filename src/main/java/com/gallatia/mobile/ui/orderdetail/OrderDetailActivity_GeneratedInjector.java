package com.gallatia.mobile.ui.orderdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated Hilt entry point interface for injection -- do not modify */
@OriginatingElement(topLevelClass = OrderDetailActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface OrderDetailActivity_GeneratedInjector {
    /** Injects dependencies into the given activity. */
    void inject(OrderDetailActivity activity);
}
