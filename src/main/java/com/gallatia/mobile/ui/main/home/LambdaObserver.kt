/*
 * Adapts a plain function into a LiveData observer that hands each changed value to it.
 */
package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LambdaObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    /**
     * Hashing the function keeps hashCode consistent with equals, which compares only the wrapped
     * function.
     */
    override fun hashCode(): Int = function.hashCode()
}
