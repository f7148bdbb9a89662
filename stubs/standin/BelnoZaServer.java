/*
 * Stand-in for the BelnoZa payment server (a billing service): an HTTP server on loopback that
 * start() points ApiClient.baseUrl at (and devUrl/prodUrl, which setDebugMode chooses between),
 * speaking the SDK's sign/data envelope with an RSA key pair of its own (start() sets
 * ApiClient.publicKey). It keeps each app's menu (belnoza-menu.json: the options and, per option,
 * the channel fields the server answers with; {server} is its own URL), answers /icon/<name> with
 * the placeholder drawable of that name (rzp.png: belnoza_ic_pay_native_rzp.png), creates orders
 * from the request, computes PayU hashes with the app's salt, and answers every order "not paid"
 * (status 0) unless a test's own call (mark) says otherwise.
 */
package standin;

import android.util.Base64;

import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.network.ApiClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

public class BelnoZaServer {
    /** Each order as created: the request's fields plus status (0 not paid, 1 paid, 2 failed). */
    public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private final JSONObject apps;
    private final KeyPair keys;
    private final HttpServer server;
    private final String url;

    private BelnoZaServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        apps = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/standin/belnoza-menu.json")), StandardCharsets.UTF_8)
                .replace("{server}", url));
    }

    public static BelnoZaServer start() throws Exception {
        BelnoZaServer belnoza = new BelnoZaServer();
        ApiClient.baseUrl = ApiClient.devUrl = ApiClient.prodUrl = belnoza.url;
        ApiClient.publicKey = Base64.encodeToString(belnoza.keys.getPublic().getEncoded(), Base64.NO_WRAP);
        return belnoza;
    }

    public void stop() {
        server.stop(0);
    }

    /** What the payment channel reported for the order: 1 paid, 2 failed. */
    public void mark(String orderId, int status) throws Exception {
        orders.get(orderId).put("status", status);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/icon/")) {
                Path icon = Paths.get("src/main/res/drawable/belnoza_ic_pay_native_" + path.substring("/icon/".length()));
                if (Files.isRegularFile(icon)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(icon));
                } else {
                    send(exchange, 404, "text/plain", ("no such icon: " + path).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            JSONObject envelope = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject request = new JSONObject(open(envelope.getString("sign"), envelope.getString("data")));
            JSONObject answer;
            switch (path) {
                case "/menu/getMenuList":
                    answer = new JSONObject().put("titleList", app(request.getString("appid")).getJSONArray("titleList"));
                    break;
                case "/pay/order":
                    answer = createOrder(request);
                    break;
                case "/pay/getOrderStatus":
                    JSONObject order = order(request.getString("orderId"));
                    answer = new JSONObject().put("orderId", order.get("orderId")).put("status", order.getInt("status"))
                            .put("money", order.getLong("amount")).put("transId", order.get("transId"))
                            .put("message", order.getInt("status") == 2 ? "Payment failed" : "");
                    break;
                case "/pay/getPayUHash":
                    String salt = app(order(request.getString("orderId")).getString("appid")).getString("payuSalt");
                    answer = new JSONObject().put("hash", sha512(request.getString("data") + salt));
                    break;
                default:
                    reply(exchange, 404, "no such path: " + path, null);
                    return;
            }
            reply(exchange, 200, "success", answer);
        } catch (IllegalArgumentException e) {
            reply(exchange, 404, e.getMessage(), null);
        } catch (Exception e) {
            reply(exchange, 500, String.valueOf(e), null);
        }
    }

    private JSONObject app(String appid) {
        JSONObject app = apps.optJSONObject(appid);
        if (app == null) {
            throw new IllegalArgumentException("no such app: " + appid);
        }
        return app;
    }

    private JSONObject order(String orderId) {
        JSONObject order = orders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("no such order: " + orderId);
        }
        return order;
    }

    private JSONObject createOrder(JSONObject request) throws Exception {
        JSONObject option = option(app(request.getString("appid")).getJSONArray("titleList"), request.getInt("menuId"));
        if (option == null) {
            throw new IllegalArgumentException("no such menu id: " + request.getInt("menuId"));
        }
        String orderId = request.getString("orderId");
        String phone = request.optString("phone");
        JSONObject order = new JSONObject(request.toString()).put("status", 0).put("transId", "order_" + sha512(orderId).substring(0, 14));
        orders.put(orderId, order);
        JSONObject resp = new JSONObject()
                .put("orderId", orderId).put("merchantOrderId", orderId).put("userId", request.optString("userId"))
                .put("amount", request.getLong("amount")).put("callback", request.optString("callback"))
                .put("phone", phone).put("email", request.optString("email")).put("menuId", request.getInt("menuId"))
                .put("transId", order.get("transId")).put("mid", option.optString("mid")).put("appId", option.optString("mid"))
                .put("txnToken", sha512("token" + orderId).substring(0, 32)).put("payType", option.optString("payType", "sdk"))
                .put("payChannel", option.optString("payChannel")).put("url", url + "/pay/page?orderId=" + orderId)
                .put("upiUrl", "upi://pay?pa=belnoza@upi&pn=" + request.getString("appid") + "&tr=" + orderId
                        + "&am=" + request.getLong("amount") + "&cu=INR");
        if (!option.optString("mid").isEmpty() && "payu".equals(option.optString("payChannel", option.optString("option")))) {
            String salt = app(request.getString("appid")).getString("payuSalt");
            resp.put("hash", sha512(option.getString("mid") + "|" + orderId + "|" + request.getLong("amount") + "|"
                    + request.optString("productInfo") + "|" + request.optString("name") + "|" + request.optString("email")
                    + "|||||||||||" + salt));
        }
        return resp;
    }

    /** The option with this id, among the groups' options and their children. */
    private static JSONObject option(JSONArray list, int id) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            JSONObject found = item.has("list") ? option(item.getJSONArray("list"), id)
                    : item.getInt("id") == id ? item : item.has("childList") ? option(item.getJSONArray("childList"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The request's AES key comes RSA-encrypted with our public key. */
    private String open(String sign, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        String key = new String(cipher.doFinal(Base64.decode(sign, Base64.DEFAULT)), StandardCharsets.UTF_8);
        return BelnoZaDispatcher.decryptAes(data, key);
    }

    /** The answer: BaseResp {code, msg, data: {sign, data}}, its AES key RSA-encrypted with our private key. */
    private void reply(HttpExchange exchange, int code, String msg, JSONObject answer) throws IOException {
        try {
            JSONObject body = new JSONObject().put("code", code).put("msg", msg);
            if (answer != null) {
                String key = UUID.randomUUID().toString().replace("-", "");
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
                body.put("data", new JSONObject()
                        .put("sign", Base64.encodeToString(cipher.doFinal(key.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP))
                        .put("data", BelnoZaDispatcher.encryptAes(answer.toString(), key)));
            }
            send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String sha512(String text) throws Exception {
        return String.format("%0128x", new BigInteger(1, MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))));
    }
}
