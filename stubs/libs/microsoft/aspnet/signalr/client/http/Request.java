// Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), which no registry
// serves; it holds only the members the app calls. See stubs/README.md.
package microsoft.aspnet.signalr.client.http;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The HTTP request that opens a connection; Credentials.prepareRequest adds its headers. */
public class Request {
    private final String method;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** A null value adds nothing (the app passes a null cookie before it has signed in). */
    public void addHeader(String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }
}
