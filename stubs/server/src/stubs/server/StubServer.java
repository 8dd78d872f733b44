// Stand-in for the app's backend, written for tests and the start command; not the real server.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The app's backend on one local port: REST under api/v1/open/map/, the WebSocket at /api/v1/map/ws,
 * placeholder map tiles under tiles/ (and getTile/ for the Jilin-1 form) and a Nominatim-form place
 * search at search. Start it with {@link #start(int)} (port 0 = a free port) or {@code main}.
 */
public final class StubServer {
    private static final Logger HTTP_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TILE = Pattern.compile(".*?/(\\d+)/(\\d+)/(\\d+)(\\.\\w+)?");
    private static volatile StubServer current;

    private record Connection(long session, WebSocket socket) {}

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final MockWebServer http = new MockWebServer();
    private final Map<Long, List<Connection>> sockets = new ConcurrentHashMap<>();
    /** Upgrades answered but not open yet (MockWebServer opens after writing the 101): notifies wait for them. */
    private final List<CountDownLatch> opening = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-server-ping");
        t.setDaemon(true);
        return t;
    });
    private final Store store;
    private final int tileMaxZoom;
    private final String failingTile;
    private final int failingTileAsks;
    /** Tile requests per path and query, for tests in the stand-in's JVM. */
    private final Map<String, Integer> tileRequests = new ConcurrentHashMap<>();

    private StubServer(Config config) {
        tileMaxZoom = config.tileMaxZoom;
        failingTile = config.failingTile;
        failingTileAsks = config.failingTileAsks;
        store = new Store(config, this::send, user -> !sockets.getOrDefault(user, List.of()).isEmpty());
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        long every = config.pingSeconds;
        pinger.scheduleAtFixedRate(() -> sockets.values().forEach(list -> list.forEach(c -> c.socket().send("{\"type\":\"ping\"}"))),
                every, every, TimeUnit.SECONDS);
    }

    /** Starts a stand-in with the default users on 127.0.0.1 and returns its base URL, {@code http://127.0.0.1:PORT/}. */
    public static String start(int port) {
        return launch(port, Config.defaults()).baseUrl();
    }

    /** Starts a stand-in with the given config; {@link #current()} then returns it too. */
    public static StubServer launch(int port, Config config) {
        HTTP_LOG.setLevel(Level.WARNING);
        StubServer server = new StubServer(config);
        try {
            server.http.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
        current = server;
        return server;
    }

    /** The stand-in started last. */
    public static StubServer current() {
        return current;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** How often the tile at this URL was asked for. */
    public int tileRequests(String url) {
        HttpUrl u = HttpUrl.get(url);
        return tileRequests.getOrDefault(u.encodedPath() + "?" + u.encodedQuery(), 0);
    }

    public void stop() {
        pinger.shutdownNow();
        sockets.values().forEach(list -> list.forEach(c -> c.socket().close(1001, "server stop")));
        try {
            http.shutdown();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** {@code StubServer [port] [--users=a:pw[:!],...] [--update=FILE:CODE:NAME[:TYPE[:URL]]] [--token-ttl=SECONDS] [--no-seed] [--tile-max-zoom=Z] [--failing-tile=Z/X/Y[:N]]} */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 && args[0].matches("\\d+") ? Integer.parseInt(args[0]) : 8080;
        Config config = Config.parse(args);
        StubServer server = launch(port, config);
        StringBuilder users = new StringBuilder();
        config.users.forEach(u -> users.append(' ').append(u.username()).append('/').append(u.password()));
        System.out.println("Stand-in backend (not the real server) at " + server.baseUrl() + "  users:" + users);
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private MockResponse handle(RecordedRequest request) {
        try {
            // MockWebServer keeps every request for takeRequest(); drop them so a long run holds no history.
            while (http.takeRequest(0, TimeUnit.MILLISECONDS) != null) { /* drained */ }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        HttpUrl url = request.getRequestUrl();
        String path = url == null ? "/" : url.encodedPath();
        try {
            if (path.equals("/api/v1/map/ws")) return webSocket(request);
            if (path.startsWith("/api/v1/open/map/")) {
                List<String> seg = url.pathSegments().subList(4, url.pathSegments().size());
                return api(request, url, request.getMethod(), seg);
            }
            if (path.equals("/search")) {
                int limit = url.queryParameter("limit") == null ? 10 : Integer.parseInt(url.queryParameter("limit"));
                return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(gson.toJson(store.searchPlaces(url.queryParameter("q"), limit)));
            }
            return tile(url, path);
        } catch (Store.ApiError e) {
            return envelope(e.http, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            return envelope(400, 400, "请求无效: " + e, null);
        }
    }

    private MockResponse api(RecordedRequest r, HttpUrl url, String method, List<String> seg) {
        String route = method + " " + String.join("/", seg.stream().map(s -> s.matches("\\d+") ? "#" : s).toList());
        switch (route) {
            case "POST auth/login": return ok(store.login(body(r)));
            case "POST auth/refresh": return ok(store.refresh(body(r)));
            case "GET versions/check":
                return ok(store.checkVersion(url.queryParameter("platform"), url.queryParameter("channel"),
                        Integer.parseInt(url.queryParameter("currentVersionCode")), baseUrl()));
            case "GET versions/#/package":
                return bytes(store.updatePackage(Integer.parseInt(seg.get(1))), "application/vnd.android.package-archive", "update.apk");
            default:
                break;
        }
        if (route.startsWith("GET files/access/")) {
            Store.StoredFile f = store.fileByToken(seg.get(2));
            return bytes(f.bytes(), f.mime(), f.name());
        }
        Store.Session s = store.authenticate(r.getHeader("Authorization"));
        switch (route) {
            case "GET auth/me": return ok(store.me(s));
            case "POST auth/logout": store.logout(s); return ok(new JsonObject());
            case "GET survey-projects": return ok(store.projects());
            case "GET survey-projects/#/base-map":
                return bytes(store.baseMap(Long.parseLong(seg.get(1))), "application/vnd.google-earth.kmz", "base-map.ovkmz");
            case "POST sync/push": return ok(store.push(s, body(r)));
            case "POST sync/pull": return ok(store.pull(s, body(r)));
            case "GET sync/bootstrap":
                return ok(store.bootstrap(s, url.queryParameter("entity_type"), intParam(url, "page", 1), intParam(url, "page_size", 200)));
            case "POST files/upload": return upload(s, r);
            case "POST files/#/access-session": return ok(store.accessSession(Long.parseLong(seg.get(1)), url.queryParameter("action")));
            case "GET files/#/download": {
                Store.StoredFile f = store.file(Long.parseLong(seg.get(1)));
                return bytes(f.bytes(), f.mime(), f.name());
            }
            case "GET survey-tasks":
                return ok(store.listTasks(s, url.queryParameter("role"), intParam(url, "offset", 0), intParam(url, "page_size", 100)));
            case "POST survey-tasks": return ok(store.createTask(s, body(r)));
            case "GET survey-tasks/events": return ok(store.events(s));
            case "POST survey-tasks/events/#/read": return ok(store.readEvent(s, Long.parseLong(seg.get(2))));
            case "GET survey-tasks/#": return ok(store.taskDetail(s, Long.parseLong(seg.get(1))));
            case "POST survey-tasks/#/transition": return ok(store.transition(s, Long.parseLong(seg.get(1)), body(r)));
            case "POST shares/contacts/search": return ok(store.searchContacts(s, Store.str(body(r), "keyword")));
            case "POST shares/send": return ok(store.sendShare(s, body(r)));
            case "POST shares/import": return ok(store.importShare(s, body(r)));
            default:
                break;
        }
        // survey-tasks/{t}/points/{p}/replies: the point id is any string
        if (seg.size() == 5 && seg.get(0).equals("survey-tasks") && seg.get(2).equals("points") && seg.get(4).equals("replies")) {
            long task = Long.parseLong(seg.get(1));
            if (method.equals("GET")) return ok(store.replies(s, task, seg.get(3)));
            if (method.equals("POST")) return ok(store.reply(s, task, seg.get(3), body(r)));
        }
        return envelope(404, 404, "接口不存在: " + route, null);
    }

    private MockResponse upload(Store.Session s, RecordedRequest r) {
        MediaType type = MediaType.parse(String.valueOf(r.getHeader("Content-Type")));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) throw Store.bad("需要 multipart/form-data");
        try (MultipartReader reader = new MultipartReader(r.getBody(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                if (disposition == null || !disposition.contains("name=\"file\"")) continue;
                Matcher m = FILENAME.matcher(disposition);
                byte[] data = part.body().readByteArray();
                return ok(store.upload(s, m.find() ? m.group(1) : null, part.headers().get("Content-Type"), data));
            }
        } catch (IOException e) {
            throw Store.bad("上传内容无效");
        }
        throw Store.bad("缺少文件字段 file");
    }

    /** tiles/{layer}/{z}/{x}/{y}[.ext], getTile/{z}/{x}/{y}, or any path with WMTS TILEMATRIX/TILECOL/TILEROW. */
    private MockResponse tile(HttpUrl url, String path) {
        int z, x, y;
        String layer;
        String matrix = queryIgnoringCase(url, "TILEMATRIX");
        Matcher m = TILE.matcher(path);
        if (matrix != null) {
            z = Integer.parseInt(matrix);
            x = Integer.parseInt(queryIgnoringCase(url, "TILECOL"));
            y = Integer.parseInt(queryIgnoringCase(url, "TILEROW"));
            layer = path + queryIgnoringCase(url, "LAYER");
        } else if ((path.startsWith("/tiles/") || path.startsWith("/getTile/")) && m.matches()) {
            z = Integer.parseInt(m.group(1));
            x = Integer.parseInt(m.group(2));
            y = Integer.parseInt(m.group(3));
            layer = path.substring(0, path.length() - m.group(1).length() - m.group(2).length() - m.group(3).length());
        } else {
            return envelope(404, 404, "不存在: " + path, null);
        }
        // For tiles in the WMTS query form, a row or column outside the tile matrix gets a
        // plain-text 404 here, while the WMTS standard reports that case as a TileOutOfRange
        // exception with status 400.
        if (z < 0 || z > 22 || x < 0 || y < 0 || x >= 1L << z || y >= 1L << z) {
            return new MockResponse().setResponseCode(404).setBody("no such tile");
        }
        int asks = tileRequests.merge(url.encodedPath() + "?" + url.encodedQuery(), 1, Integer::sum);
        if (asks <= failingTileAsks && (z + "/" + x + "/" + y).equals(failingTile)) {
            return new MockResponse().setResponseCode(503).setBody("busy");
        }
        // The TileOutOfRange exception report goes out with the default status 200, while the WMTS
        // standard sends that exception with status 400.
        if (z > tileMaxZoom) {
            return new MockResponse().setHeader("Content-Type", "text/xml").setBody("<?xml version=\"1.0\"?><ExceptionReport>"
                    + "<Exception exceptionCode=\"TileOutOfRange\" locator=\"TILEMATRIX\"/></ExceptionReport>");
        }
        Buffer png = new Buffer().write(TilePng.render(layer, z, x, y));
        return new MockResponse().setHeader("Content-Type", "image/png").setHeader("Cache-Control", "max-age=86400").setBody(png);
    }

    private static String queryIgnoringCase(HttpUrl url, String name) {
        for (String n : url.queryParameterNames()) if (n.equalsIgnoreCase(name)) return url.queryParameter(n);
        return null;
    }

    private static int intParam(HttpUrl url, String name, int fallback) {
        String v = url.queryParameter(name);
        return v == null || v.isBlank() ? fallback : Integer.parseInt(v);
    }

    private static JsonObject body(RecordedRequest r) {
        String text = r.getBody().readUtf8();
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private MockResponse ok(JsonElement data) {
        return envelope(200, 200, "ok", data);
    }

    private MockResponse envelope(int http, int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return new MockResponse().setResponseCode(http).setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(o));
    }

    private static MockResponse bytes(byte[] data, String mime, String name) {
        return new MockResponse().setHeader("Content-Type", mime)
                .setHeader("Content-Disposition", "inline; filename*=UTF-8''" + java.net.URLEncoder.encode(name, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20"))
                .setBody(new Buffer().write(data));
    }

    // ---------------------------------------------------------------- WebSocket

    /** Token from "Authorization: Bearer t" or "Sec-WebSocket-Protocol: map,t"; 401 without upgrade when it is not valid. */
    private MockResponse webSocket(RecordedRequest r) {
        String header = r.getHeader("Authorization");
        String protocol = r.getHeader("Sec-WebSocket-Protocol");
        if (header == null && protocol != null && protocol.contains(",")) header = protocol.substring(protocol.indexOf(',') + 1).trim();
        Store.Session s = store.authenticate(header);
        long user = s.user.id();
        CountDownLatch opened = new CountDownLatch(1);
        opening.add(opened);
        MockResponse upgrade = new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                sockets.computeIfAbsent(user, k -> new CopyOnWriteArrayList<>()).add(new Connection(s.id, socket));
                opened.countDown();
                socket.send("{\"type\":\"ping\"}");
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                JsonElement message = JsonParser.parseString(text);
                String type = message.isJsonObject() ? Store.str(message.getAsJsonObject(), "type") : null;
                if ("ping".equals(type)) socket.send("{\"type\":\"pong\"}");
                // pongs received, for tests in the stand-in's JVM (like stubs.update)
                if ("pong".equals(type)) System.setProperty("stubs.pongs", String.valueOf(Long.getLong("stubs.pongs", 0L) + 1));
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                drop(user, socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                opened.countDown();
                drop(user, socket);
            }
        });
        return protocol != null && protocol.startsWith("map") ? upgrade.setHeader("Sec-WebSocket-Protocol", "map") : upgrade;
    }

    private void drop(long user, WebSocket socket) {
        List<Connection> list = sockets.get(user);
        if (list != null) list.removeIf(c -> c.socket() == socket);
    }

    private void send(long user, long exceptSession, JsonObject message) {
        String text = message.toString();
        for (CountDownLatch l : opening) {
            try { l.await(2, TimeUnit.SECONDS); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            opening.remove(l);
        }
        for (Connection c : sockets.getOrDefault(user, List.of())) {
            if (c.session() != exceptSession) c.socket().send(text);
        }
    }
}
