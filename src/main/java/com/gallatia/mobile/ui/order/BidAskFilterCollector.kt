/*
 * Forwards downstream only pairs whose first value equals compareKey's first value, silently
 * dropping every other pair.
 */
package com.gallatia.mobile.ui.order

import kotlinx.coroutines.flow.FlowCollector

class BidAskFilterCollector(
    private val downstream: FlowCollector<Pair<String, String>>,
    private val compareKey: Pair<*, *>
) : FlowCollector<Pair<String, String>> {

    override suspend fun emit(value: Pair<String, String>) {
        if (value.first == compareKey.first) {
            downstream.emit(value)
        }
    }
}
