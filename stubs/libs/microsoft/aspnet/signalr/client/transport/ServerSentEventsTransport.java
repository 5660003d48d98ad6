// Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), which no registry
// serves; it holds only the members the app calls. See stubs/README.md.
package microsoft.aspnet.signalr.client.transport;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.http.Request;

/**
 * Receives the server's hub calls as server-sent events over one HTTP response
 * (text/event-stream): each event's "data:" lines hold one call. A transport serves one start.
 */
public class ServerSentEventsTransport {
    private static final int CONNECT_TIMEOUT_MS = 15_000;
    // The stand-in server writes a comment line every 10 s, so 30 s of silence means a dead link.
    private static final int READ_TIMEOUT_MS = 30_000;

    private final Logger logger;
    private volatile HttpURLConnection connection;
    private volatile boolean closed;

    public ServerSentEventsTransport(Logger logger) {
        this.logger = logger;
    }

    /**
     * Sends request and blocks reading the stream: onOpen runs once the server has answered 200,
     * then onEvent gets each event's data, until the stream ends (normal return) or fails or
     * close() is called (IOException).
     */
    public void run(Request request, Runnable onOpen, Consumer<String> onEvent) throws IOException {
        logger.log("SignalR: " + request.getMethod() + " " + request.getUrl(), LogLevel.Information);
        HttpURLConnection http = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection = http;
        try {
            if (closed) {
                throw new IOException("Transport closed");
            }
            http.setRequestMethod(request.getMethod());
            http.setConnectTimeout(CONNECT_TIMEOUT_MS);
            http.setReadTimeout(READ_TIMEOUT_MS);
            http.setRequestProperty("Accept", "text/event-stream");
            request.getHeaders().forEach(http::setRequestProperty);
            int status = http.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " from " + request.getUrl() + ": " + readAll(http.getErrorStream()));
            }
            onOpen.run();
            BufferedReader reader = new BufferedReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder data = null;
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isEmpty()) { // a blank line ends an event
                    if (data != null) {
                        onEvent.accept(data.toString());
                    }
                    data = null;
                } else if (line.startsWith("data:")) {
                    String value = line.startsWith("data: ") ? line.substring(6) : line.substring(5);
                    data = data == null ? new StringBuilder(value) : data.append('\n').append(value);
                }
                // ":" comments (keep-alives) and the other fields (event:, id:, retry:) are ignored
            }
        } finally {
            http.disconnect();
        }
    }

    /** Ends the stream; run() then throws. */
    public void close() {
        closed = true;
        HttpURLConnection http = connection;
        if (http != null) {
            http.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) { // no readAllBytes: Android has it only from API 33
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
