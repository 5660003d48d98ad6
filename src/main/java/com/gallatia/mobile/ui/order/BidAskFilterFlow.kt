package com.gallatia.mobile.ui.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the pairs whose first value equals the first value of [compareKey].
 */
class BidAskFilterFlow(
    private val upstream: Flow<Pair<String, String>>,
    private val compareKey: Pair<*, *>
) : Flow<Pair<String, String>> {

    /**
     * Each collect call collects upstream again through a new filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        upstream.collect(BidAskFilterCollector(collector, compareKey))
    }
}
