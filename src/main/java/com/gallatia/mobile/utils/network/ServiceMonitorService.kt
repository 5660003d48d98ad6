package com.gallatia.mobile.utils.network

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.EtNetStreamingService
import com.gallatia.mobile.data.api.SignalRService
import com.gallatia.mobile.data.repository.UserRepository

/**
 * What every screen watches (BaseActivity blocks the UI while [networkState] is not connected).
 * The DI graph hands it the streaming services too, so building it starts them: SignalRService
 * and EtNetStreamingService reconnect themselves from NetworkMonitorService and the user's
 * session. It holds them for the life of the process.
 */
class ServiceMonitorService(
    networkMonitorService: NetworkMonitorService,
    private val userRepository: UserRepository,
    private val signalRService: SignalRService,
    private val etNetStreamingService: EtNetStreamingService
) {
    val networkState: LiveData<NetworkMonitorService.NetworkState> = networkMonitorService.state
}
