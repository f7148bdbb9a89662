/*
 * Stand-in for Adjust's servers (an ad-attribution service, not rebuilt): an HTTPS server on
 * loopback. start() points the Adjust SDK at it through the SDK's own test options (AdjustFactory's
 * base URLs and connection options). It answers sessions, events and attribution from the request:
 * the device's adid is derived from its installation id, and a device that came without a click is
 * attributed to its default tracker, else to "organic". Each request is kept in requests.
 */
package standin;

import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.network.UtilNetworking;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

public class AdjustServer {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpsServer server;

    private AdjustServer() throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(Loopback.tls()));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = Loopback.form("GET".equals(exchange.getRequestMethod())
                    ? exchange.getRequestURI().getRawQuery()
                    : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            requests.add(path + " " + params);
            // Every request gets status 200 and the same kind of answer whatever its path, and no
            // app token is checked, whereas Adjust's own servers reject a request whose app token
            // they do not know.
            byte[] body = answer(path, params).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static AdjustServer start() throws Exception {
        AdjustServer adjust = new AdjustServer();
        String url = "https://127.0.0.1:" + adjust.server.getAddress().getPort();
        AdjustFactory.setBaseUrl(url);
        AdjustFactory.setGdprUrl(url);
        AdjustFactory.setSubscriptionUrl(url);
        final UtilNetworking.IConnectionOptions defaults = UtilNetworking.createDefaultConnectionOptions();
        AdjustFactory.setConnectionOptions(new UtilNetworking.IConnectionOptions() {
            @Override
            public void applyConnectionOptions(HttpsURLConnection connection, String clientSdk) {
                defaults.applyConnectionOptions(connection, clientSdk);
                try {
                    connection.setSSLSocketFactory(Loopback.tls().getSocketFactory());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return adjust;
    }

    public void stop() {
        server.stop(0);
    }

    private static JSONObject answer(String path, Map<String, String> params) {
        try {
            String device = params.containsKey("gps_adid") ? params.get("gps_adid") : params.get("android_uuid");
            String adid = String.format("%032x", new BigInteger(1,
                    MessageDigest.getInstance("MD5").digest(String.valueOf(device).getBytes(StandardCharsets.UTF_8))));
            JSONObject response = new JSONObject().put("adid", adid).put("message", path.substring(1) + " tracked")
                    .put("timestamp", params.get("created_at"));
            if (path.equals("/session") || path.equals("/attribution")) {
                String tracker = params.containsKey("default_tracker") ? params.get("default_tracker") : "organic";
                response.put("attribution", new JSONObject().put("tracker_token", tracker)
                        .put("tracker_name", tracker.equals("organic") ? "Organic" : "Campaign " + tracker)
                        .put("network", tracker.equals("organic") ? "Organic" : "Campaign")
                        .put("campaign", "").put("adgroup", "").put("creative", "").put("click_label", ""));
            }
            return response;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
