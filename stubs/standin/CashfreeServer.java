/*
 * Stand-in for Cashfree's payment server (a billing service, not rebuilt): an HTTP server on
 * loopback that start() points Api.BaseApi's TEST and PROD hosts at ("billpay/" is TEST's prefix).
 * It creates orders from the request, reports each one PENDING until it is dropped (CANCELLED) or
 * marked by the simulator path (sim/sim-upi-intent, status 1 = SUCCESS, else FAILED), which only a
 * test's own call uses; a paid order stays paid when it is submitted again. Calls on an order need the order token header; bad requests get 4xx.
 */
package standin;

import com.cashfree.pg.data.remote.api.Api;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class CashfreeServer {
    /** Each order: its request fields plus transactionId and txStatus. */
    public final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    public final List<Map<String, String>> logs = new CopyOnWriteArrayList<>();
    private final AtomicLong transactions = new AtomicLong(880000);
    private final HttpServer server;

    private CashfreeServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static CashfreeServer start() throws IOException {
        CashfreeServer cashfree = new CashfreeServer();
        Api.BaseApi.testUrl = Api.BaseApi.prodUrl = "http://127.0.0.1:" + cashfree.server.getAddress().getPort() + "/";
        return cashfree;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(billpay/)?", "");
        Map<String, String> params = Loopback.form("GET".equals(exchange.getRequestMethod())
                ? exchange.getRequestURI().getRawQuery()
                : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String token = exchange.getRequestHeaders().getFirst("x-order-token");
        try {
            if (path.startsWith("/")) {
                send(exchange, 404, error("no such path: " + exchange.getRequestURI().getPath()));
                return;
            }
            switch (path) {
                case "sdk-util-js":
                    if (!params.containsKey("appId")) {
                        send(exchange, 400, error("appId missing"));
                    } else {
                        send(exchange, 200, "window.cfSdkUtil = " + new JSONObject().put("version", params.get("version"))
                                .put("appId", params.get("appId")) + ";");
                    }
                    return;
                case "sdk-util-log":
                    logs.add(params);
                    send(exchange, 200, ok().toString());
                    return;
                default:
            }
            // Any non-empty token passes here, and it is never matched to the order it is used on,
            // whereas Cashfree issues each order token for one order and accepts it only for that
            // order.
            if (token == null || token.isEmpty()) {
                send(exchange, 401, error("order token missing"));
                return;
            }
            if (path.equals("checkout/post/upi-submit") || path.endsWith("/processpayment")) {
                if (params.getOrDefault("orderId", "").isEmpty() || params.getOrDefault("orderAmount", "").isEmpty()) {
                    send(exchange, 400, error("orderId and orderAmount are required"));
                    return;
                }
                Map<String, String> existing = orders.get(params.get("orderId"));
                if (existing != null && existing.get("txStatus").equals("SUCCESS")) {
                    params = existing; // an order is paid once
                } else {
                    params.put("transactionId", String.valueOf(transactions.incrementAndGet()));
                    params.put("txStatus", "PENDING");
                    orders.put(params.get("orderId"), params);
                }
                send(exchange, 200, ok().put("orderId", params.get("orderId")).put("transactionId", params.get("transactionId"))
                        .put("orderAmount", params.get("orderAmount"))
                        .put("payLink", "upi://pay?pa=cashfree@upi&pn=" + params.get("appId") + "&tr=" + params.get("transactionId")
                                + "&am=" + params.get("orderAmount") + "&cu=" + params.get("orderCurrency")).toString());
                return;
            }
            Map<String, String> order = orders.get(String.valueOf(params.get("orderId")));
            if (order == null) {
                send(exchange, 404, error("no such order"));
                return;
            }
            if (path.equals("upi/droppedUserStatus") && !order.get("txStatus").equals("SUCCESS")) {
                order.put("txStatus", "CANCELLED");
            } else if (path.equals("sim/sim-upi-intent")) {
                order.put("txStatus", "1".equals(params.get("status")) ? "SUCCESS" : "FAILED");
            } else if (!path.equals("upi/checkStatusPayRequest") && !path.endsWith("/checkstatus") && !path.equals("upi/droppedUserStatus")) {
                send(exchange, 404, error("no such path: " + path));
                return;
            }
            send(exchange, 200, ok().put("orderId", order.get("orderId")).put("referenceId", order.get("transactionId"))
                    .put("txStatus", order.get("txStatus")).toString());
        } catch (Exception e) {
            send(exchange, 500, error(String.valueOf(e)));
        }
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("status", "OK");
    }

    private static String error(String message) {
        return "{\"status\":\"ERROR\",\"message\":" + JSONObject.quote(message) + "}";
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
