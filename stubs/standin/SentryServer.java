/*
 * Stand-in for Sentry's event store (the PayU crash logger's server): HTTPS on loopback with
 * Loopback's certificate, trusted by default since the crash logger takes the JVM's TLS settings.
 * POST /api/<project>/store/ takes an event whose X-Sentry-Auth carries the project's key: 401 for
 * another key, 400 for a body that is no event (JSON with a 32-hex event_id); else the event is
 * kept and the answer is {"id": event_id}.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SentryServer {
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    private final String project, key;
    private final HttpsServer server;

    private SentryServer(String project, String key) throws Exception {
        this.project = project;
        this.key = key;
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(Loopback.tls()));
        server.createContext("/", this::handle);
        server.start();
    }

    public static SentryServer start(String project, String key) throws Exception {
        Loopback.trustedByDefault();
        return new SentryServer(project, key);
    }

    /** The store URL of the project. */
    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/api/" + project + "/store/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("X-Sentry-Auth"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status;
        String answer;
        if (!exchange.getRequestURI().getPath().equals("/api/" + project + "/store/")) {
            status = 404;
            answer = "{\"detail\":\"unknown project\"}";
        } else if (!auth.startsWith("Sentry ") || !auth.matches(".*[ ,]sentry_key=" + key + "(,.*)?")) {
            status = 401;
            answer = "{\"detail\":\"invalid api key\"}";
        } else {
            try {
                JSONObject event = new JSONObject(new String(body, StandardCharsets.UTF_8));
                if (!event.optString("event_id").matches("[0-9a-f]{32}")) throw new JSONException("event_id");
                events.add(event);
                status = 200;
                answer = new JSONObject().put("id", event.getString("event_id")).toString();
            } catch (JSONException e) {
                status = 400;
                answer = "{\"detail\":\"invalid event\"}";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
