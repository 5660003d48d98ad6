// Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), which no registry
// serves; it holds only the members the app calls. See stubs/README.md.
package microsoft.aspnet.signalr.client;

import java.util.concurrent.CompletableFuture;

/**
 * The result of HubConnection.start: completes once the server has answered, or fails with the
 * reason the connection could not be opened (get() then throws ExecutionException).
 */
public class SignalRFuture<V> extends CompletableFuture<V> {
}
