// Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), which no registry
// serves; it holds only the members the app calls. See stubs/README.md.
package microsoft.aspnet.signalr.client;

import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;

/**
 * The real client picks its HTTP stack from the loaded platform component. The stand-in uses
 * java.net.HttpURLConnection everywhere, so loading a component changes nothing.
 */
public final class Platform {
    private Platform() {
    }

    public static void loadPlatformComponent(AndroidPlatformComponent component) {
    }
}
