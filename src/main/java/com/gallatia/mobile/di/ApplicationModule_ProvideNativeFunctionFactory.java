/*
 * Supplies NativeFunction to Dagger: get() constructs the object, then loads the SignatureLib
 * native library before returning it. A failed load throws UnsatisfiedLinkError, and no instance
 * reaches the caller.
 */
package com.gallatia.mobile.di;

import com.gallatia.mobile.NativeFunction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideNativeFunctionFactory implements Factory<NativeFunction> {
    @Override
    public final NativeFunction get() {
        NativeFunction function = new NativeFunction();
        System.loadLibrary("SignatureLib");
        return function;
    }

    public static final class InstanceHolder {
    }
}
