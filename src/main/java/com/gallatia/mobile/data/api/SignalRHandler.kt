/*
 * Adapts one class to three SignalR client callbacks, using `kind` only to tell error
 * subscriptions from message subscriptions. Request preparation adds identity headers, hub
 * invocations are forwarded to the service's callback, and state changes are published to the
 * service's LiveData.
 */
package com.gallatia.mobile.data.api

import com.google.gson.JsonObject
import microsoft.aspnet.signalr.client.ConnectionState
import microsoft.aspnet.signalr.client.Credentials
import microsoft.aspnet.signalr.client.StateChangedCallback
import microsoft.aspnet.signalr.client.http.Request
import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1
import timber.log.Timber

internal class SignalRHandler(private val kind: Int, private val service: SignalRService) : Credentials, SubscriptionHandler1<Any?>, StateChangedCallback {
    override fun prepareRequest(request: Request) {
        // The client calls this for each outgoing request, so both headers are read fresh each
        // time and pick up a changed cookie.
        request.addHeader("ClientID", service.appRepo.clientId)
        request.addHeader("Cookie", service.userRepo.accessInfoSource.value?.tradeBookCookie)
    }

    override fun run(o: Any?) {
        when (kind) {
            // Only kind 1 is treated as an error; every other kind, including those registered for
            // credentials or state changes, is routed to onMessage.
            1 -> service.callback?.onError(((o as String)))
            else -> service.callback?.onMessage((o as JsonObject))
        }
    }

    override fun stateChanged(oldState: ConnectionState, newState: ConnectionState) {
        Timber.d("SignalR: newState ${newState.name}")
        // postValue is used because the client may report state from a background thread; rapid
        // changes can coalesce so observers see only the latest state.
        service.connectionStates.postValue(newState)
    }
}
