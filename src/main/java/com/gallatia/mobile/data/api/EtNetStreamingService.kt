package com.gallatia.mobile.data.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.etnet.StreamDataRequest
import com.gallatia.mobile.data.model.etnet.StreamDataResponse
import com.gallatia.mobile.data.model.etnet.StreamLoginRequest
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.utils.network.NetworkMonitorService

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

import microsoft.aspnet.signalr.client.ConnectionState

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import timber.log.Timber

class EtNetStreamingService(
    private val userRepository: UserRepository,
    networkMonitorService: NetworkMonitorService
) : IEtNetStreamingService {
    private val scope = CoroutineScope(Job() + Dispatchers.Default)
    private val connectRequested = AtomicBoolean(false)
    private val refreshAttempts = AtomicInteger(0)
    private val connectionState = MutableLiveData(ConnectionState.Disconnected)
    private val requestInput = MutableLiveData<StreamDataRequest>()
    private val currentRequest = MutableLiveData<StreamDataRequest?>()
    private var sequence = 0

    private var webSocket: WebSocket? = null

    val responseChannel = Channel<StreamDataResponse>()

    val connectionStateView: LiveData<ConnectionState>
        get() = connectionState

    init {
        userRepository.etNetVerifyData.observeForever {
            if (userRepository.hasValidAccess()) {
                connect(true)
            } else {
                // Locks on the same object as connect, so a logout cannot interleave with
                // assigning a new socket.
                synchronized(connectRequested) {
                    connectRequested.set(false)
                    webSocket?.close(1000, "User Logout")
                    webSocket = null
                }
            }
        }
        connectionStateView.observeForever {
            val isConnected = (it == ConnectionState.Connected)
            updateSubscription(isConnected, currentRequest.value)
        }
        requestInput.observeForever {
            val isConnected = (connectionState.value == ConnectionState.Connected)
            updateSubscription(isConnected, it)
        }

        // Recomputes on a change to either network availability or socket state, and treats both
        // as required for a subscription.
        networkMonitorService.isNetworkConnected.switchMap { isNetworkConnected ->
            connectionState.map { Pair(isNetworkConnected, it) }
        }.observeForever { (isNetworkConnected, connectionState) ->
            val isConnected = isNetworkConnected && (connectionState == ConnectionState.Connected)
            updateSubscription(isConnected, currentRequest.value)
        }
    }

    // Still null while the observers above run during construction
    private val client: OkHttpClient? = OkHttpClient.Builder().build()

    private fun connect(forceReconnect: Boolean) {
        if (forceReconnect) {
            connectRequested.set(true)
        }

        // Without forceReconnect, this only proceeds when a connection was requested earlier and
        // not cancelled by logout.
        if (!connectRequested.get()) {
            return
        }

        Timber.d("WebSocket: Connect $STREAM_URL")

        connectionState.postValue(ConnectionState.Connecting)

        synchronized(connectRequested) {
            val request = Request.Builder()
                .e()
                .build()

            webSocket = client?.newWebSocket(request, listener)
        }
    }

    private fun updateSubscription(isConnected: Boolean, request: StreamDataRequest?) {
        // The same request, or null while already unsubscribed, is a no-op.
        if (currentRequest.value == request) {
            return
        }

        if (isConnected) {
            // Replace the previous subscription with the new one
            currentRequest.value?.let {
                // The previous subscription is re-sent with requestMode 3 before the new one, and
                // each takes the next sequence number.
                send(it.copy(requestSequence = sequence++, requestMode = 3).toString())
            }

            request?.let {
                send(it.copy(requestSequence = sequence++).toString())
            }
            currentRequest.value = request
        } else {
            // Once cleared, a later Connected event passes null and returns early, so nothing is
            // resent until requestInput changes.
            currentRequest.value = null
        }
    }

    private fun send(data: String) {
        webSocket?.let {
            Timber.d("WebSocket: send $data")
            it.send(data)
        }
    }

    fun requestStream(request: StreamDataRequest) {
        requestInput.value = request
    }

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.d("WebSocket: onOpen")

            // The login takes sequence 1, so the first subscription after a reconnect sends 2.
            sequence = 1

            // Sent with an empty token and package name when not logged in.
            val token = if (userRepository.isLoggedIn()) userRepository.etNetVerify.value?.token ?: "" else ""
            val packageName = if (userRepository.isLoggedIn()) userRepository.etNetVerify.value?.packageName ?: "" else ""

            send(StreamLoginRequest(sequence++, token, packageName).toString())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Timber.d("WebSocket: onMessage $text")
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            Timber.d("WebSocket: onMessage $bytes ")

            scope.launch {
                withContext(Dispatchers.IO) {

                    // A frame is newline-separated: a control line "seq,type,mode", then the
                    // payload lines. Example: "5,quote,1\nBid,Ask\n10,11" gives sequence 5, mode
                    // 1, header [Bid, Ask] and values [[10, 11]]. Blank lines are dropped, and
                    // frames with fewer than two lines are ignored.
                    val items = bytes.utf8().split('\n').filter { s -> s.isNotEmpty() }

                    if (items.size < 2) {
                        return@withContext
                    }

                    val ctrl = items[0].split(',')
                    val requestSequence = ctrl[0].toInt()
                    val responseType = ctrl[1]
                    // The control line must have at least three fields; a non-numeric mode becomes
                    // null.
                    val responseMode = ctrl[2].toIntOrNull()

                    when (responseType) {
                        "login" -> {
                            val result = items[1]
                            Timber.d("WebSocket: Login response: $result")

                            when (result) {
                                "0" -> {
                                    refreshAttempts.set(0)
                                    // The listener runs on OkHttp threads, so state is posted, not
                                    // set.
                                    connectionState.postValue(ConnectionState.Connected)
                                }
                                "1", "3" -> {
                                    connectionState.postValue(ConnectionState.Disconnected)
                                    Timber.e("Login error: $result")

                                    // Runs on Main because it reads LiveData values and calls into
                                    // the repository from there.
                                    scope.launch(Dispatchers.Main) {
                                        userRepository.accessInfoSource.value?.let {
                                            // The counter resets only on a successful login.
                                            // Failures 0 to 4 refresh the session id; the sixth
                                            // logs the user out.
                                            val attempts = refreshAttempts.getAndIncrement()
                                            if (attempts < 5) {
                                                userRepository.getEtNetSessionId(it)
                                            } else {
                                                userRepository.logout(true, R.string.error_msg_streaming_retry)
                                            }
                                        }
                                    }
                                }

                                else -> {
                                    connectionState.postValue(ConnectionState.Disconnected)
                                    Timber.e("Login error: $result")
                                }
                            }
                        }
                        "result" -> {
                            val resultItems = items[1].split(',')
                            val resultCode = resultItems.getOrNull(0)

                            if (resultCode != "0") {
                                Timber.e("Unsubscribe Data error: ${items[1]}")
                            } else {
                                Timber.d("WebSocket: result Success")
                            }
                        }

                        "quote" -> {
                            val header = items[1].split(',')
                                .map { fieldName ->
                                    try {
                                        // Unknown field names map to null rather than being
                                        // removed, so header positions stay aligned with the value
                                        // columns.
                                        StreamDataResponse.Field.valueOf(fieldName)
                                    } catch (e : IllegalArgumentException) {
                                        null
                                    }
                                }

                            val values = (2 until items.size).map { items[it].split(',') }

                            // A rendezvous Channel, so this suspends until a collector receives
                            // the response.
                            responseChannel.send(StreamDataResponse(requestSequence, responseType, responseMode, header, values))
                        }
                    }
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("WebSocket: onClosing $reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("WebSocket: onClosed")

            connectionState.postValue(ConnectionState.Disconnected)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.d("WebSocket: onFailure $t")

            connectionState.postValue(ConnectionState.Disconnected)

            // Drops the socket; nothing here reconnects until etNetVerifyData changes again.
            this@EtNetStreamingService.webSocket?.cancel()
            this@EtNetStreamingService.webSocket = null
        }

    }

    companion object {
        private const val STREAM_URL = "wss://wscontent.etnet.com.hk:443/wss"
    }
}
