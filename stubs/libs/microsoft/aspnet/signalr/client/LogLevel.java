// Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), which no registry
// serves; it holds only the members the app calls. See stubs/README.md.
package microsoft.aspnet.signalr.client;

public enum LogLevel {
    Critical,    // failures: the connection could not open or broke, a message could not be handled
    Information, // state changes
    Verbose      // every message received
}
