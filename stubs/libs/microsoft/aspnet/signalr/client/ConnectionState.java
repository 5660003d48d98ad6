// Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), which no registry
// serves; it holds only the members the app calls. See stubs/README.md.
package microsoft.aspnet.signalr.client;

/** The states a connection passes through; each change is reported to its StateChangedCallback. */
public enum ConnectionState {
    Connecting,
    Connected,
    Reconnecting, // never entered by the stand-in, which does not reconnect by itself
    Disconnected
}
