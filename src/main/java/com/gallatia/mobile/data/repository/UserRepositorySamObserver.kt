/*
 * Adapts a Kotlin function into a LiveData Observer and exposes that function as its delegate, so
 * that equality and hashing follow the wrapped function.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class UserRepositorySamObserver<T>(
    val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // A different wrapper around the same function instance compares equal, so it can match an
        // observer that was already registered.
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode() = function.hashCode()
}
