package com.gallatia.mobile.data.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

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
    private val requestInput = MutableLiveData<StreamDataRequest?>()
    private val currentRequest = MutableLiveData<StreamDataRequest?>()
    private var sequence = 0

    private var webSocket: WebSocket? = null

    // Unbounded, so the socket's reader never waits for the consumer (StockStreamCollector).
    val responseChannel = Channel<StreamDataResponse>(Channel.UNLIMITED)

    override val connectionStateView: LiveData<ConnectionState>
        get() = connectionState

    private val client: OkHttpClient = OkHttpClient.Builder().build()

    /** Whether a stream was asked for (a valid market-data session) and not ended by logout. */
    val started: AtomicBoolean get() = connectRequested

    fun connect(forceReconnect: Boolean) {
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
                .url(ApiClient.resolveBaseUrl(STREAM_URL))
                .build()

            // One socket at a time: the one replaced is closed, and its callbacks are ignored.
            webSocket?.close(1000, null)
            webSocket = client.newWebSocket(request, listener)
        }
    }

    private fun updateSubscription(isConnected: Boolean, request: StreamDataRequest?) {
        if (!isConnected) {
            // The subscription went with the socket; the next connection sends it again.
            currentRequest.value = null
            return
        }

        // The same request, or null while already unsubscribed, is a no-op.
        if (currentRequest.value == request) {
            return
        }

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
    }

    private fun send(data: String) {
        webSocket?.let {
            Timber.d("WebSocket: send $data")
            it.send(data)
        }
    }

    /** Subscribes to [request] in place of the current subscription; null unsubscribes. */
    override fun requestStream(request: StreamDataRequest?) {
        requestInput.value = request
    }

    /** The screens' name for [requestStream]. */
    fun send(request: StreamDataRequest) = requestStream(request)

    fun sendRequest(request: StreamDataRequest) = requestStream(request)

    /** Each streamed quote frame, in the order received. */
    override val stockUpdates: Flow<StreamDataResponse> = responseChannel.receiveAsFlow()

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.d("WebSocket: onOpen")

            // The login takes sequence 1, so the first subscription after a reconnect sends 2.
            sequence = 1

            // Sent with an empty token and package name when not logged in.
            val token = if (userRepository.isLoggedIn()) userRepository.etNetVerify.value?.token ?: "" else ""
            val packageName = if (userRepository.isLoggedIn()) userRepository.etNetVerify.value?.packageName ?: "" else ""

            webSocket.send(StreamLoginRequest(sequence++, token, packageName).toString())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Timber.d("WebSocket: onMessage $text")
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            Timber.d("WebSocket: onMessage $bytes ")
            if (webSocket === this@EtNetStreamingService.webSocket) {
                onFrame(bytes.utf8())
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("WebSocket: onClosing $reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("WebSocket: onClosed")
            onDropped(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.d("WebSocket: onFailure $t")
            webSocket.cancel()
            onDropped(webSocket)
        }
    }

    /**
     * The current socket closed or failed: the stream is down, and while it is still asked for a
     * new connection is tried after [RECONNECT_DELAY_MS]. A socket already replaced is ignored.
     */
    private fun onDropped(dropped: WebSocket) {
        synchronized(connectRequested) {
            if (dropped !== webSocket) return
            webSocket = null
        }
        connectionState.postValue(ConnectionState.Disconnected)
        scope.launch {
            delay(RECONNECT_DELAY_MS)
            if (webSocket == null) connect(false)
        }
    }

    /**
     * Handles one binary frame: a control line "seq,type,mode", then the payload lines. Example:
     * "5,quote,2\ncode,last\n700,11" gives sequence 5, header [code, last] and rows [[700, 11]].
     * Blank lines are dropped; a frame with fewer than two lines is ignored. A quote's columns whose header is not a StreamDataResponse.Field are left out.
     */
    private fun onFrame(frame: String) {
        val items = frame.split('\n').filter { s -> s.isNotEmpty() }
        if (items.size < 2) {
            return
        }

        val ctrl = items[0].split(',')
        val requestSequence = ctrl[0].toInt()
        val responseType = ctrl[1]

        when (responseType) {
            "login" -> {
                val result = items[1]
                Timber.d("WebSocket: Login response: $result")

                when (result) {
                    "0" -> {
                        refreshAttempts.set(0)
                        // The listener runs on OkHttp threads, so state is posted, not set.
                        connectionState.postValue(ConnectionState.Connected)
                    }
                    "1", "3" -> {
                        connectionState.postValue(ConnectionState.Disconnected)
                        Timber.e("Login error: $result")

                        // Runs on Main because it reads LiveData values and calls into the
                        // repository from there.
                        scope.launch(Dispatchers.Main) {
                            userRepository.accessInfoSource.value?.let {
                                // The counter resets only on a successful login. Failures 0 to 4
                                // refresh the session id; the sixth logs the user out.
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
                    Timber.e("Subscription error: ${items[1]}")
                } else {
                    Timber.d("WebSocket: result Success")
                }
            }

            "quote" -> {
                val header = items[1].split(',').map { fieldName ->
                    try {
                        StreamDataResponse.Field.valueOf(fieldName)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
                val columns = header.indices.filter { header[it] != null }

                val values = (2 until items.size).map { row ->
                    val cells = items[row].split(',')
                    columns.map { cells.getOrElse(it) { "" } }
                }

                responseChannel.trySend(
                    StreamDataResponse(-1, responseType, requestSequence, header.filterNotNull(), values)
                )
            }
        }
    }

    // Last, so that the observers, which may connect at once, see the client and the listener.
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
        // The server forgets the subscription with the socket, so each (re)connection sends the
        // one asked for last.
        connectionStateView.observeForever {
            val isConnected = (it == ConnectionState.Connected)
            updateSubscription(isConnected, requestInput.value)
        }
        requestInput.observeForever {
            val isConnected = (connectionState.value == ConnectionState.Connected)
            updateSubscription(isConnected, it)
        }

        // A network coming up reconnects a stream that was asked for and is down.
        networkMonitorService.isNetworkCreated.map { it to connectionState.value!! }
            .observeForever(DispatchObserver(0, this))
    }

    companion object {
        private const val STREAM_URL = "wss://wscontent.etnet.com.hk:443/wss"
        private const val RECONNECT_DELAY_MS = 3000L
    }
}
