package com.gallatia.mobile.data.api

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.etnet.StreamDataRequest
import com.gallatia.mobile.data.model.etnet.StreamDataResponse
import kotlinx.coroutines.flow.Flow
import microsoft.aspnet.signalr.client.ConnectionState

/**
 * The market-data stream as its users see it: one subscription at a time, the frames it brings,
 * and the connection's state.
 */
interface IEtNetStreamingService {
    /** Subscribes to [request] in place of the current subscription; null unsubscribes. */
    fun requestStream(request: StreamDataRequest?)

    /** Each streamed quote frame, in the order received. */
    val stockUpdates: Flow<StreamDataResponse>

    val connectionStateView: LiveData<ConnectionState>
}
