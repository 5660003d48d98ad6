// Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), which no registry
// serves; it holds only the members the app calls. See stubs/README.md.
package microsoft.aspnet.signalr.client;

import microsoft.aspnet.signalr.client.http.Request;

/** Adds what the server needs to know the caller (headers) to the connection's request. */
public interface Credentials {
    void prepareRequest(Request request);
}
