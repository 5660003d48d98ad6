// Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), which no registry
// serves; it holds only the members the app calls. See stubs/README.md.
package microsoft.aspnet.signalr.client.hubs;

/** Handles a hub method the server calls with one argument. */
public interface SubscriptionHandler1<E1> {
    void run(E1 p1);
}
