/*
 * JUnit tests that launch a fresh StubServer for each test and drive its JSON API over OkHttp,
 * plus one WebSocket. Each request goes through call(), which returns the response body as a JSON
 * object with the HTTP status added under "http", so a test can check the transport status and the
 * body's own "code" side by side. login() feeds the token pair that the other calls use. Each test
 * assigns the shared server field before any request, and stop() shuts it down after the test.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.After;
import org.junit.Test;

/** The stand-in's rules that can break: token expiry, pull paging with notify, reply idempotency. */
public class StubServerTest {
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Assigned by each test through StubServer.launch. Every URL comes from its baseUrl().
     */
    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * A null json sends no body, as GET needs, and a null token sends no Authorization header. The
     * response is closed by try-with-resources, and a body that is not a JSON object makes the
     * parse throw.
     */
    private JsonObject call(String method, String path, String token, String json) throws IOException {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + "api/v1/open/map/" + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) b.header("Authorization", "Bearer " + token);
        try (Response r = client.newCall(b.build()).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // Status and envelope code can differ, so the status is stored in the parsed object
            // under "http". This would overwrite a body key of the same name.
            o.addProperty("http", r.code());
            return o;
        }
    }

    /**
     * Returns only the "data" object, which carries accessToken and refreshToken. The credentials
     * are pasted into the JSON text as they are.
     */
    private JsonObject login(String user, String password) throws IOException {
        return call("POST", "auth/login", null, "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getAsJsonObject("data");
    }

    @Test
    public void expiredAccessTokenIs401UntilRefreshed() throws Exception {
        Config config = Config.defaults();
        // A 300 ms lifetime against the 400 ms sleep below leaves a 100 ms margin past expiry.
        config.accessTtlMs = 300;
        server = StubServer.launch(0, config);
        JsonObject tokens = login("surveyor", "survey123");
        String access = tokens.get("accessToken").getAsString();
        assertEquals(200, call("GET", "auth/me", access, null).get("code").getAsInt());
        Thread.sleep(400);
        JsonObject expired = call("GET", "auth/me", access, null);
        // Both the HTTP status and the envelope code must be 401 for an expired token.
        assertEquals(401, expired.get("http").getAsInt());
        assertEquals(401, expired.get("code").getAsInt());

        // The refresh request uses the snake_case key refresh_token, while login answers in
        // camelCase.
        String refresh = "{\"refresh_token\":\"" + tokens.get("refreshToken").getAsString() + "\"}";
        JsonObject renewed = call("POST", "auth/refresh", null, refresh).getAsJsonObject("data");
        assertEquals("surveyor", call("GET", "auth/me", renewed.get("accessToken").getAsString(), null)
                .getAsJsonObject("data").get("username").getAsString());
        // a refresh token is good once; after logout the new one is gone too
        assertEquals(401, call("POST", "auth/refresh", null, refresh).get("code").getAsInt());
        call("POST", "auth/logout", renewed.get("accessToken").getAsString(), "{}");
        assertEquals(401, call("GET", "auth/me", renewed.get("accessToken").getAsString(), null).get("code").getAsInt());
        // A wrong password keeps code-level failure text in "msg", and that text is compared
        // exactly.
        assertEquals("用户名或密码错误", call("POST", "auth/login", null, "{\"username\":\"surveyor\",\"password\":\"x\"}").get("msg").getAsString());
    }

    @Test
    public void pullPagesByCursorAndOtherSessionsGetNotified() throws Exception {
        server = StubServer.launch(0, Config.defaults());
        // Two logins as the same user give two separate sessions. Session a pushes and session b
        // listens, so notification fan-out can be told apart from echo.
        String a = login("surveyor", "survey123").get("accessToken").getAsString();
        String b = login("surveyor", "survey123").get("accessToken").getAsString();
        // These queues hand values from the listener's thread to the test thread. poll with a
        // timeout returns null when nothing arrives.
        LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
        LinkedBlockingQueue<Boolean> opened = new LinkedBlockingQueue<>();
        // The token travels in the Sec-WebSocket-Protocol header as "map,<token>", not in
        // Authorization.
        WebSocket socket = client.newWebSocket(new Request.Builder().url(server.baseUrl().replace("http://", "ws://") + "api/v1/map/ws")
                .header("Sec-WebSocket-Protocol", "map," + b).build(), new WebSocketListener() {
            @Override public void onOpen(WebSocket webSocket, Response response) { opened.add(true); }
            @Override public void onMessage(WebSocket webSocket, String text) { received.add(text); }
        });
        assertTrue(opened.poll(5, TimeUnit.SECONDS));
        // The first frame after the socket opens must be a ping.
        assertEquals("{\"type\":\"ping\"}", received.poll(5, TimeUnit.SECONDS));

        call("POST", "sync/push", a, "{\"changes\":[{\"entity_type\":\"folder\",\"uuid\":\"f1\",\"revision\":0,\"data\":{\"name\":\"A\"}},"
                + "{\"entity_type\":\"feature\",\"uuid\":\"p1\",\"revision\":0,\"data\":{\"name\":\"P\",\"folder_uuid\":\"f1\"}}]}");
        // Notifications arrive feature first, then folder, which is the reverse of the push order.
        // This test asserts that order.
        assertTrue(received.poll(5, TimeUnit.SECONDS).contains("\"entity_type\":\"feature\""));
        assertTrue(received.poll(5, TimeUnit.SECONDS).contains("\"entity_type\":\"folder\""));
        // p1 was created with revision 0 and is stored at 1. Here b deletes it at base revision 1,
        // and the accepted revision is 2.
        JsonObject edit = call("POST", "sync/push", b, "{\"changes\":[{\"entity_type\":\"feature\",\"uuid\":\"p1\",\"revision\":1,\"deleted\":true}]}");
        assertEquals(2, edit.getAsJsonObject("data").getAsJsonArray("accepted").get(0).getAsJsonObject().get("revision").getAsInt());

        // The log now holds three changes: f1, p1 and p1's delete. With cursor 0 and limit 2, the
        // first page holds two of them and has_more is true. latest_sequence equals the last
        // returned sequence and becomes the next cursor.
        JsonObject first = call("POST", "sync/pull", b, "{\"cursor\":0,\"limit\":2}").getAsJsonObject("data");
        assertTrue(first.get("has_more").getAsBoolean());
        assertEquals(2, first.getAsJsonArray("changes").size());
        long cursor = first.get("latest_sequence").getAsLong();
        assertEquals(first.getAsJsonArray("changes").get(1).getAsJsonObject().get("sequence").getAsLong(), cursor);
        // The second page holds the remaining delete and has_more is false.
        JsonObject rest = call("POST", "sync/pull", b, "{\"cursor\":" + cursor + ",\"limit\":2}").getAsJsonObject("data");
        assertFalse(rest.get("has_more").getAsBoolean());
        JsonObject delete = rest.getAsJsonArray("changes").get(0).getAsJsonObject();
        assertEquals("delete", delete.get("operation").getAsString());
        assertTrue(delete.get("deleted").getAsBoolean());
        // b's own push is not sent back to b's socket
        assertEquals(null, received.poll(300, TimeUnit.MILLISECONDS));
        // Close code 1000 is a normal closure.
        socket.close(1000, null);
    }

    @Test
    public void replyIsKeptOncePerRequestIdAndNeedsRequiredFields() throws Exception {
        server = StubServer.launch(0, Config.defaults());
        String token = login("surveyor", "survey123").get("accessToken").getAsString();
        String path = "survey-tasks/1/points/p2/replies";
        // This body lacks the state field and fileIds that the accepted body below has, and it is
        // answered with code 400. It also uses requestId r1.
        JsonObject noRequired = call("POST", path, token, "{\"requestId\":\"r1\",\"fields\":[{\"id\":\"note\",\"label\":\"备注\",\"value\":\"ok\"}]}");
        assertEquals(400, noRequired.get("code").getAsInt());

        String body = "{\"requestId\":\"r1\",\"fields\":[{\"id\":\"state\",\"label\":\"状况\",\"value\":\"良好\"}],\"fileIds\":[]}";
        // Sending the same requestId twice returns the same reply id, so exactly one reply is
        // listed. The earlier rejected r1 did not use up the id.
        long first = call("POST", path, token, body).getAsJsonObject("data").get("id").getAsLong();
        long again = call("POST", path, token, body).getAsJsonObject("data").get("id").getAsLong();
        assertEquals(first, again);
        assertEquals(1, call("GET", path, token, null).getAsJsonArray("data").size());
        JsonObject task = call("GET", "survey-tasks/1", token, null).getAsJsonObject("data");
        // The task's counters take in the single kept reply: answeredCount is 1 and latestReplyId
        // is that reply's id.
        assertEquals(1, task.get("answeredCount").getAsInt());
        assertEquals(first, task.get("latestReplyId").getAsLong());
    }
}
