// Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), which no registry
// serves; it holds only the members the app calls. See stubs/README.md.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.Credentials;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.StateChangedCallback;
import microsoft.aspnet.signalr.client.http.Request;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

/**
 * A connection to a SignalR server carrying the calls of its hubs to the client.
 *
 * Wire format (the stand-in's own, served by stubs/server.py): start() sends
 * GET {url}/connect?hub={name}[&hub=…][&{queryString}] with the headers Credentials adds, and
 * reads a text/event-stream answer in which each event is one hub call:
 * data: {"H": hub name, "M": method name, "A": [arguments]}. Names match without regard to case.
 *
 * States: Disconnected → Connecting (start) → Connected (server answered 200) → Disconnected
 * (stop, or the stream ended or failed). The stand-in does not reconnect by itself.
 */
public class HubConnection {
    private final String url;
    private final String queryString;
    private final Logger logger;
    private final Map<String, HubProxy> proxies = new ConcurrentHashMap<>(); // by lower-case hub name
    private Credentials credentials;
    private StateChangedCallback stateChangedCallback;
    private ConnectionState state = ConnectionState.Disconnected;
    private ServerSentEventsTransport transport; // the open transport, null when disconnected

    /** useDefaultUrl appends "/signalr" to url; queryString (may be null) goes on the request URL. */
    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        String base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.url = useDefaultUrl ? base + "/signalr" : base;
        this.queryString = queryString;
        this.logger = logger != null ? logger : (message, level) -> { };
    }

    public Logger getLogger() {
        return logger;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public void stateChanged(StateChangedCallback callback) {
        this.stateChangedCallback = callback;
    }

    /** Hubs must be created before start(): the request names them. */
    public HubProxy createHubProxy(String hubName) {
        return proxies.computeIfAbsent(hubName.toLowerCase(Locale.ROOT), name -> new HubProxy(hubName, logger));
    }

    /**
     * Opens the connection on a thread of its own, which then hands each hub call to the proxy's
     * handlers. The future completes when the server has answered, or fails.
     */
    public SignalRFuture<Void> start(ServerSentEventsTransport transport) {
        SignalRFuture<Void> started = new SignalRFuture<>();
        synchronized (this) {
            if (this.transport != null) {
                started.completeExceptionally(new IllegalStateException("The connection is already started"));
                return started;
            }
            this.transport = transport;
        }
        Request request = new Request("GET", connectUrl());
        if (credentials != null) {
            credentials.prepareRequest(request);
        }
        changeState(ConnectionState.Disconnected, ConnectionState.Connecting);
        Thread thread = new Thread(() -> run(transport, request, started), "SignalR " + url);
        thread.setDaemon(true);
        thread.start();
        return started;
    }

    /** Closes the stream; the state becomes Disconnected and no more calls are handled. */
    public void stop() {
        ServerSentEventsTransport open;
        synchronized (this) {
            open = transport;
            transport = null;
        }
        if (open != null) {
            open.close();
        }
        changeState(null, ConnectionState.Disconnected);
    }

    /** The same as stop(): the server notices the closed stream by itself. */
    public void disconnect() {
        stop();
    }

    private void run(ServerSentEventsTransport transport, Request request, SignalRFuture<Void> started) {
        Exception failure;
        try {
            transport.run(request,
                    () -> {
                        if (isOpen(transport) && changeState(ConnectionState.Connecting, ConnectionState.Connected)) {
                            started.complete(null);
                        }
                    },
                    data -> {
                        if (isOpen(transport)) {
                            dispatch(data);
                        }
                    });
            failure = new IOException("The server ended the stream");
        } catch (Exception e) {
            failure = e;
        }
        boolean stopped; // stop() was called: the end was asked for
        synchronized (this) {
            stopped = this.transport != transport;
            if (!stopped) {
                this.transport = null;
            }
        }
        if (!stopped) {
            logger.log("SignalR: connection lost: " + failure, LogLevel.Critical);
            changeState(null, ConnectionState.Disconnected);
        }
        started.completeExceptionally(failure); // no effect once it has completed
    }

    private synchronized boolean isOpen(ServerSentEventsTransport transport) {
        return this.transport == transport;
    }

    /** Hands one call {"H", "M", "A"} to its hub's handlers. */
    private void dispatch(String data) {
        logger.log("SignalR: received " + data, LogLevel.Verbose);
        try {
            JsonObject call = JsonParser.parseString(data).getAsJsonObject();
            String hubName = call.get("H").getAsString();
            HubProxy proxy = proxies.get(hubName.toLowerCase(Locale.ROOT));
            if (proxy == null) {
                logger.log("SignalR: call for unknown hub " + hubName, LogLevel.Critical);
                return;
            }
            proxy.onCall(call.get("M").getAsString(), call.getAsJsonArray("A"));
        } catch (RuntimeException e) { // not JSON, or not a hub call
            logger.log("SignalR: cannot read " + data + ": " + e, LogLevel.Critical);
        }
    }

    /** Moves to next (from expected only, unless expected is null); true if the state changed. */
    private boolean changeState(ConnectionState expected, ConnectionState next) {
        ConnectionState old;
        synchronized (this) {
            old = state;
            if ((expected != null && old != expected) || old == next) {
                return false;
            }
            state = next;
        }
        logger.log("SignalR: " + old + " -> " + next, LogLevel.Information);
        StateChangedCallback callback = stateChangedCallback;
        if (callback != null) {
            callback.stateChanged(old, next);
        }
        return true;
    }

    private String connectUrl() {
        StringBuilder result = new StringBuilder(url).append("/connect");
        char separator = '?';
        for (HubProxy proxy : proxies.values()) {
            result.append(separator).append("hub=").append(encode(proxy.getHubName()));
            separator = '&';
        }
        if (queryString != null && !queryString.isEmpty()) {
            result.append(separator).append(queryString.startsWith("?") ? queryString.substring(1) : queryString);
        }
        return result.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e); // UTF-8 is always there
        }
    }
}
