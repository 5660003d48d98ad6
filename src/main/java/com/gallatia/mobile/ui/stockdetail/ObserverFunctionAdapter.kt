/*
 * Wraps a plain function as a LiveData Observer and forwards each change to it, ignoring the
 * function's result. Equality and hashing follow the wrapped function, so two adapters around the
 * same function instance count as one observer.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: (Any?) -> Any?) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int = function.hashCode()
}
