package com.gallatia.mobile.data.repository

import androidx.lifecycle.Observer

/**
 * Observer that forwards every value to [callback]; two instances are equal when they wrap equal callbacks.
 */
class LambdaObserver<T>(
    private val callback: (T?) -> Unit
) : Observer<T?> {

    override fun onChanged(t: T?) = callback.invoke(t)

    override fun equals(other: Any?): Boolean = when {
        other is LambdaObserver<*> -> when {
            callback == other.callback -> true
            else -> false
        }
        else -> false
    }

    /**
     * Hashing the callback keeps this consistent with equals, so wrappers behave correctly as map
     * or set keys.
     */
    override fun hashCode(): Int = callback.hashCode()
}
