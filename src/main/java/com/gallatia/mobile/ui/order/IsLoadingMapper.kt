/*
 * True while the set holds any element, and false when it is empty.
 */
package com.gallatia.mobile.ui.order

import java.util.HashSet

internal object IsLoadingMapper : (HashSet<*>) -> Boolean {
    override fun invoke(value: HashSet<*>): Boolean = value.isNotEmpty()
}
