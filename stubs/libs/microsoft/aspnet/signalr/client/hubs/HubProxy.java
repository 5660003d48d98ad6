// Stand-in for the old SignalR Java client (microsoft.aspnet.signalr.client), which no registry
// serves; it holds only the members the app calls. See stubs/README.md.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;

/** One hub of a connection: the handlers of the methods its server side calls on the client. */
public class HubProxy {
    private static final Gson GSON = new Gson();

    private final String hubName;
    private final Logger logger;
    // by method name in lower case: hub method names are not case-sensitive
    private final Map<String, List<Consumer<JsonArray>>> handlers = new ConcurrentHashMap<>();

    HubProxy(String hubName, Logger logger) {
        this.hubName = hubName;
        this.logger = logger;
    }

    /** Calls handler whenever the server calls eventName; the first argument becomes a parameter1. */
    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> parameter1) {
        handlers.computeIfAbsent(eventName.toLowerCase(Locale.ROOT), name -> new CopyOnWriteArrayList<>())
                .add(args -> handler.run(GSON.fromJson(argument(args, 0), parameter1)));
    }

    String getHubName() {
        return hubName;
    }

    /** Runs the handlers of one call from the server; a failing handler is logged, not thrown. */
    void onCall(String method, JsonArray args) {
        List<Consumer<JsonArray>> list = handlers.get(method.toLowerCase(Locale.ROOT));
        if (list == null) {
            logger.log("SignalR: no handler for " + hubName + "." + method, LogLevel.Information);
            return;
        }
        for (Consumer<JsonArray> handler : list) {
            try {
                handler.accept(args);
            } catch (RuntimeException e) {
                logger.log("SignalR: " + hubName + "." + method + " handler failed: " + e, LogLevel.Critical);
            }
        }
    }

    private static JsonElement argument(JsonArray args, int index) {
        return args != null && index < args.size() ? args.get(index) : JsonNull.INSTANCE;
    }
}
