/*
 * Owns the single SignalR hub connection to the trade book hub and reconnects it automatically.
 * connect() builds a fresh HubConnection wired to SignalRHandler instances, which forward hub
 * messages to `callback` and push state changes into `connectionStates`. In init, main-thread
 * observers combine network availability with that state, count consecutive non-connected states,
 * and either call connect() again or log the user out. Reconnection only happens after connect()
 * has set `started`.
 */
package com.gallatia.mobile.data.api

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.utils.ThrottleLiveData
import com.gallatia.mobile.utils.network.NetworkMonitorService
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicBoolean
import microsoft.aspnet.signalr.client.Logger
import microsoft.aspnet.signalr.client.ConnectionState
import microsoft.aspnet.signalr.client.Platform
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent
import microsoft.aspnet.signalr.client.hubs.HubConnection
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport
import timber.log.Timber

class SignalRService(
        val userRepo: UserRepository,
        val appRepo: AppSettingRepository,
        networkMonitorService: NetworkMonitorService?
) {
    var callback: TradeBookCallback? = null

    var connection: HubConnection? = null
    val connectionStates = MutableLiveData<ConnectionState>()

    /**
     * Gates all automatic reconnect logic; it is set to true by connect(), so nothing retries
     * before the first explicit connect.
     */
    val started = AtomicBoolean(false)

    interface TradeBookCallback {
        fun onMessage(quote: JsonObject)
        fun onError(message: String)
    }

    init {
        // The reconnect observers are registered on the main thread, whichever thread builds the
        // service (observeForever must run there).
        Handler(Looper.getMainLooper()).post {
            // Holds the number of consecutive non-connected state updates since the last Connected
            // state.
            val retriesCount = ThrottleLiveData<Int>()
            retriesCount.observeForever { count ->
                val connectionState = connectionStates.value ?: ConnectionState.Disconnected
                if (started.get() && connectionState != ConnectionState.Connected && connectionState != ConnectionState.Connecting) {
                    // Attempt to reconnect.
                    if (count < 10) {
                        connect()
                    } else {
                        userRepo.logout(true)
                    }
                }
            }

            // switchMap re-subscribes to connectionStates whenever network availability changes,
            // and each re-subscription re-delivers the current state, so a network change while
            // disconnected also counts as a retry.
            networkMonitorService?.isNetworkCreated?.switchMap {
                connectionStates.map { state ->
                    it to state
                }
            }?.observeForever { (_, state) ->
                if (started.get() && state != ConnectionState.Connected && state != ConnectionState.Connecting) {
                    retriesCount.postValue(retriesCount.value?.plus(1) ?: 1)
                }
                if (state == ConnectionState.Connected) {
                    // Reaching Connected resets the counter; the retry observer then sees 0 with a
                    // Connected state and does nothing.
                    retriesCount.postValue(0)
                }
            }
        }
    }

    /**
     * Tears down any previous connection before building a new one, so at most one connection is
     * held in `connection` at a time.
     */
    fun connect() {
        connection?.let {
            connection?.stop()
            connection?.disconnect()
            connection = null
        }

        started.set(true)
        Platform.loadPlatformComponent(AndroidPlatformComponent())
        val connection = HubConnection(ApiClient.resolveBaseUrl("https://signalr.example"), null, false,
            Logger { message, level -> Timber.d("%s %s", level.name, message) })
        connection.setCredentials(SignalRHandler(0, this))
        val hub = connection.createHubProxy("TradeBookHub")
        // The unchecked Class cast lets both subscriptions share the Any?-typed SignalRHandler;
        // the payload is cast back to String or JsonObject in run().
        hub.on("onError", SignalRHandler(1, this), String::class.java as Class<Any?>)
        hub.on("OnMessageReceived", SignalRHandler(2, this), JsonObject::class.java as Class<Any?>)
        connection.stateChanged(SignalRHandler(3, this))
        // The connection is stored before it starts, so the next connect() stops it first. start
        // does not block: a failed start ends in the Disconnected state, which the retries watch.
        this.connection = connection
        connection.start(ServerSentEventsTransport(connection.logger))
    }
}
