/*
 * Stand-in for PayU's servers (payment services, not rebuilt): HTTPS on loopback with Loopback's
 * certificate, trusted by default since PayU's modules take the JVM's TLS settings.
 * - Web service (merchant/postservice.php, the app's payu_web_service_url meta-data):
 *   payment_related_details_for_mobile_sdk answers the UPI options of the merchant's key (merchants:
 *   key -> option codes), an error for an unknown key or a missing hash; EventAnalytics keeps events.
 * - Payment (_payment, the app's payu_post_url meta-data): the UPI SDK's initiate post for the
 *   INTENT flow (a key, a hash) gets, from the request, a new PayU id and token, the intent to open
 *   the UPI app (payee, PayU id, amount) and the transaction's verify URL (upi/return) and push
 *   service URL (push disabled: the SDK verifies over HTTP). upi/return answers the token's
 *   payment response, Base64-encoded: "pending" until a test's own call pays the PayU id.
 * - Push service (SocketPaymentResponse's pushServiceUrl): upi/verify and upi/finish answer "pending"
 *   for a PayU id until a test's own call pays it, then its payment response, Base64-encoded.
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
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PayUServer {
    public final Map<String, Set<String>> merchants = new ConcurrentHashMap<>();
    /** Each request as "path body". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final List<String> analytics = new CopyOnWriteArrayList<>();
    private final Map<String, String> paid = new ConcurrentHashMap<>();
    /** Each UPI intent transaction by its token: its payment response while unpaid. */
    private final Map<String, JSONObject> intents = new ConcurrentHashMap<>();
    private final HttpsServer server;

    private PayUServer() throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(Loopback.tls()));
        server.createContext("/", this::handle);
        server.start();
    }

    public static PayUServer start() throws Exception {
        Loopback.trustedByDefault();
        return new PayUServer();
    }

    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The customer paid the transaction that PayU knows by payuId. */
    public void pay(String payuId, String txnId) throws JSONException {
        paid.put(payuId, new JSONObject().put("status", "success").put("mihpayid", payuId).put("txnid", txnId).toString());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(path + " " + body);
        try {
            if (path.equals("/merchant/postservice.php")) {
                Map<String, String> form = Loopback.form(body);
                String command = form.getOrDefault("command", "");
                if (command.equals("EventAnalytics")) {
                    analytics.add(form.get("data"));
                    send(exchange, 200, new JSONObject().put("status", 1));
                } else if (!command.equals("payment_related_details_for_mobile_sdk")) {
                    send(exchange, 400, new JSONObject().put("status", 0).put("msg", "unknown command " + command));
                } else if (!merchants.containsKey(form.getOrDefault("key", "")) || form.getOrDefault("hash", "").isEmpty()) {
                    send(exchange, 200, new JSONObject().put("status", 0).put("msg", "Invalid key or hash"));
                } else {
                    JSONObject upi = new JSONObject();
                    for (String code : merchants.get(form.get("key"))) upi.put(code, new JSONObject().put("code", code));
                    send(exchange, 200, new JSONObject().put("ibiboCodes", new JSONObject().put("upi", upi)));
                }
            } else if (path.equals("/_payment")) {
                Map<String, String> form = Loopback.form(body);
                String key = form.getOrDefault("key", ""), amount = form.getOrDefault("amount", ""), vpa = key + "@payu";
                // As above, any hash that is not empty is accepted; PayU's servers check it
                // against the merchant's key and salt.
                if (key.isEmpty() || form.getOrDefault("hash", "").isEmpty() || !"INTENT".equals(form.get("bankcode"))) {
                    send(exchange, 200, new JSONObject().put("status", 0).put("message", "Invalid key, hash or bankcode"));
                } else {
                    String payuId = String.valueOf(403993715500L + intents.size()), token = UUID.randomUUID().toString();
                    intents.put(token, new JSONObject().put("status", "pending").put("mihpayid", payuId).put("txnid", form.get("txnid")));
                    send(exchange, 200, new JSONObject().put("status", 1).put("merchantName", key).put("merchantVpa", vpa)
                            .put("referenceId", payuId).put("txnId", form.get("txnid")).put("amount", amount).put("token", token)
                            .put("intentURIData", "pa=" + vpa + "&pn=" + key + "&tr=" + payuId + "&am=" + amount + "&cu=INR")
                            .put("returnUrl", url() + "/upi/return").put("pushServiceUrl", url()).put("upiPushDisabled", "1"));
                }
            } else if (path.equals("/upi/return")) {
                JSONObject pending = intents.get(Loopback.form(body).getOrDefault("token", ""));
                if (pending == null) {
                    send(exchange, 400, new JSONObject().put("status", 0).put("msg", "unknown token"));
                } else {
                    String response = paid.getOrDefault(pending.getString("mihpayid"), pending.toString());
                    send(exchange, 200, Base64.getEncoder().encodeToString(
                            new JSONObject().put("result", new JSONObject(response)).toString().getBytes(StandardCharsets.UTF_8)));
                }
            } else if (path.equals("/upi/verify") || path.equals("/upi/finish")) {
                String payuId = new JSONObject(body).optString("payuId");
                String response = paid.get(payuId);
                send(exchange, payuId.isEmpty() ? 400 : 200, new JSONObject().put("result", payuId.isEmpty() ? "payuId missing"
                        : response == null ? "pending" : Base64.getEncoder().encodeToString(response.getBytes(StandardCharsets.UTF_8))));
            } else {
                send(exchange, 404, new JSONObject().put("status", 0).put("msg", "no such service"));
            }
        } catch (JSONException e) {
            send(exchange, 400, "{\"status\":0}");
        }
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
