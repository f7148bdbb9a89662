/*
 * Posts a crash event through SentryClient to a local HTTPS server and checks what comes back in
 * each case. On success it returns the server's answer, and on another status the event itself.
 * When no server answers, or the reply is not JSON, it returns an empty JSONObject. The event is
 * built by serializing the request model classes with Gson in snake_case and wrapping the output
 * in org.json objects.
 */
package com.payu;

import static org.junit.Assert.*;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.payu.crashlogger.network.SentryClient;
import com.payu.crashlogger.request.App;
import com.payu.crashlogger.request.Contexts;
import com.payu.crashlogger.request.Device;
import com.payu.crashlogger.request.EventId;
import com.payu.crashlogger.request.ExceptionData;
import com.payu.crashlogger.request.ExceptionValue;
import com.payu.crashlogger.request.Os;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.Loopback;
import standin.SentryServer;

/** The crash logger's event post. */
@RunWith(RobolectricTestRunner.class)
public class SentryClientTest {

    @Test
    public void crashEventIsPostedToTheProject() throws Exception {
        // Snake-case naming produces field names such as app_identifier, which are checked below
        // as the server stored them.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        String eventId = new EventId(null).toString();
        JSONObject event = new JSONObject().put("event_id", eventId)
                .put("contexts", new JSONObject(gson.toJson(new Contexts(new App("8", "com.linkrummy.gp", "8.0"),
                        new Device("Google", "Pixel"), new Os("AP3A", "6.1", "Android", "15")))))
                .put("exception", new JSONObject(gson.toJson(new ExceptionData(List.of(
                        new ExceptionValue("java.lang.IllegalStateException", "boom"))))));
        // A server for project 1827 that takes the key a1b2c3; its events list records each event
        // it accepted.
        SentryServer sentry = SentryServer.start("1827", "a1b2c3");

        JSONObject answer = SentryClient.INSTANCE.post(sentry.url(), event, 5000, "a1b2c3");
        // On success, the server answers with the event's id.
        assertEquals(eventId, answer.getString("id"));
        JSONObject stored = sentry.events.get(0);
        assertEquals("com.linkrummy.gp", stored.getJSONObject("contexts").getJSONObject("app").getString("app_identifier"));
        assertEquals("boom", stored.getJSONObject("exception").getJSONArray("values").getJSONObject(0).getString("value"));

        // another status gives back the event itself; no server, an empty answer
        assertSame(event, SentryClient.INSTANCE.post(sentry.url(), event, -1, "wrong"));
        sentry.stop();
        // Once the server is stopped, the post returns an empty JSONObject instead of throwing.
        assertEquals(0, SentryClient.INSTANCE.post(sentry.url(), event, 1000, "a1b2c3").length());
        // Only the first post was stored; neither later post added an event.
        assertEquals(1, sentry.events.size());

        // a page that is no JSON (a sign-in portal) gives an empty answer too
        HttpsServer portal = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        portal.setHttpsConfigurator(new HttpsConfigurator(Loopback.tls()));
        portal.createContext("/", exchange -> {
            byte[] page = "<html>Sign in</html>".getBytes(StandardCharsets.UTF_8);
            // Status 200 with an HTML body, so a success status alone is not enough: the body must
            // also parse as JSON.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        portal.start();
        // Binding to port 0 above picks a free port, so the URL is built from the port actually
        // bound.
        assertEquals(0, SentryClient.INSTANCE.post("https://127.0.0.1:" + portal.getAddress().getPort() + "/", event, 1000, "a1b2c3").length());
        portal.stop(0);
    }
}
