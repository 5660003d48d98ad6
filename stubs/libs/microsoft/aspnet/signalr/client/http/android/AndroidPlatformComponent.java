// Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), which no registry
// serves; it holds only the members the app calls. See stubs/README.md.
package microsoft.aspnet.signalr.client.http.android;

/** Accepted by Platform.loadPlatformComponent; carries nothing in the stand-in. */
public class AndroidPlatformComponent {
}
