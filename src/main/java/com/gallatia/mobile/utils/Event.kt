/*
 * Wraps a value with a flag that marks it as already consumed.
 */
package com.gallatia.mobile.utils

open class Event<out T>(val content: T) {
    var handled = false
}
