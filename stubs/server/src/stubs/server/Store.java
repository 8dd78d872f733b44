// Stand-in for the app's backend, written for tests and the start command; not the real server.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.LongPredicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The stand-in's state, all in memory, and the rules of each endpoint. Every method runs under the store's lock. */
public final class Store {
    /** A failed call: HTTP status and the envelope's code and msg. */
    public static final class ApiError extends RuntimeException {
        final int http, code;
        ApiError(int http, int code, String msg) { super(msg); this.http = http; this.code = code; }
    }

    static ApiError bad(String msg) { return new ApiError(200, 400, msg); }
    static ApiError missing(String msg) { return new ApiError(200, 404, msg); }

    /** Sends one WebSocket message to every connection of a user, except those of one session (-1: none). */
    interface Notifier { void send(long userId, long exceptSession, JsonObject message); }

    public static final class Session {
        final long id;
        final Config.User user;
        String access, refresh;
        long accessExp, refreshExp;
        Session(long id, Config.User user) { this.id = id; this.user = user; }
    }

    /** device: the device_id of the push that wrote this revision (null: another client or the server). */
    private record Entity(String type, String uuid, int revision, boolean deleted, JsonObject data, String device) {}
    private record LogEntry(long owner, JsonObject change) {}
    record StoredFile(long id, long owner, String name, String mime, byte[] bytes) {}
    private record Place(String name, String display, double lat, double lon, String type) {}

    private static final Set<String> ENTITY_TYPES = Set.of("folder", "feature", "template", "template_field",
            "attachment", "friend", "task", "conversation", "message");

    private final Config cfg;
    private final Notifier notifier;
    private final LongPredicate online;
    private final long startedAt = System.currentTimeMillis();
    private final Map<String, Config.User> usersByName = new LinkedHashMap<>();
    private final Map<Long, Config.User> usersById = new LinkedHashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private long nextSession = 1, nextSequence = 1, nextFile = 1, nextTask = 1, nextEvent = 1, nextReply = 1;
    private final Map<Long, Map<String, Entity>> entities = new HashMap<>();
    private final List<LogEntry> log = new ArrayList<>();
    private final Map<Long, StoredFile> files = new HashMap<>();
    private final Map<String, long[]> fileTokens = new HashMap<>();
    private final Map<Long, Task> tasks = new LinkedHashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<String, List<JsonObject>> replies = new HashMap<>();
    private final Map<String, JsonObject> repliesByRequest = new HashMap<>();
    private final Map<String, JsonObject> shares = new HashMap<>(), shareSends = new HashMap<>(), shareImports = new HashMap<>();
    private final List<Place> places = new ArrayList<>();
    private final JsonArray projects = new JsonArray();
    private final byte[] baseMap;

    private static final class Task {
        long id, senderId, assigneeId;
        String title, instructions, status = "pending";
        Long latestReplyId;
        final List<JsonObject> points = new ArrayList<>();
    }

    Store(Config cfg, Notifier notifier, LongPredicate online) {
        this.cfg = cfg;
        this.notifier = notifier;
        this.online = online;
        for (Config.User u : cfg.users) { usersByName.put(u.username(), u); usersById.put(u.id(), u); }
        baseMap = buildBaseMap();
        projects.add(buildProject());
        places.add(new Place("长春市", "长春市, 吉林省, 中国", 43.8171, 125.3235, "city"));
        places.add(new Place("净月潭", "净月潭国家森林公园, 长春市, 吉林省, 中国", 43.7840, 125.4570, "park"));
        places.add(new Place("新立城水库", "新立城水库, 长春市, 吉林省, 中国", 43.6400, 125.3500, "reservoir"));
        places.add(new Place("伊通河", "伊通河, 长春市, 吉林省, 中国", 43.8800, 125.3600, "river"));
        places.add(new Place("东干渠", "东干渠, 示范灌区, 长春市, 吉林省, 中国", 43.8300, 125.3300, "canal"));
        places.add(new Place("1号节制闸", "1号节制闸, 东干渠, 长春市, 吉林省, 中国", 43.8310, 125.3310, "sluice"));
        if (cfg.seedTask && usersById.size() >= 2) seedTask();
    }

    // ---------------------------------------------------------------- auth

    synchronized JsonObject login(JsonObject body) {
        String name = str(body, "username"), password = str(body, "password");
        if (name == null || name.isBlank() || password == null || password.isEmpty()) throw bad("用户名和密码不能为空");
        Config.User user = usersByName.get(name.trim());
        if (user == null || !user.password().equals(password)) throw bad("用户名或密码错误");
        Session s = new Session(nextSession++, user);
        issue(s);
        return tokens(s);
    }

    synchronized JsonObject refresh(JsonObject body) {
        String token = str(body, "refresh_token");
        Session s = token == null ? null : byRefresh.get(token);
        if (s == null || System.currentTimeMillis() >= s.refreshExp) throw new ApiError(401, 401, "刷新令牌无效或已过期");
        issue(s);
        return tokens(s);
    }

    /** The session of a "Bearer" header; 401 when the token is unknown, revoked or expired. */
    synchronized Session authenticate(String header) {
        String token = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : header;
        Session s = token == null ? null : byAccess.get(token);
        if (s == null || System.currentTimeMillis() >= s.accessExp) throw new ApiError(401, 401, "登录已过期，请重新登录");
        return s;
    }

    synchronized void logout(Session s) {
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
    }

    /** Ends the access tokens now (their refresh tokens stay good): for tests of the refresh path. */
    public synchronized void expireAccessTokens() {
        byAccess.values().forEach(s -> s.accessExp = 0);
    }

    private void issue(Session s) {
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
        long now = System.currentTimeMillis();
        s.access = "at-" + UUID.randomUUID();
        s.refresh = "rt-" + UUID.randomUUID();
        s.accessExp = now + cfg.accessTtlMs;
        s.refreshExp = now + cfg.refreshTtlMs;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
    }

    private static JsonObject tokens(Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", s.user.id());
        o.addProperty("accessToken", s.access);
        o.addProperty("refreshToken", s.refresh);
        o.addProperty("expiresTime", s.accessExp);
        return o;
    }

    JsonObject me(Session s) {
        Config.User u = s.user;
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id());
        o.addProperty("username", u.username());
        o.addProperty("mobile", u.mobile());
        o.addProperty("nickname", u.nickname());
        o.addProperty("deptId", u.deptId());
        o.addProperty("deptName", u.deptName());
        o.addProperty("mustChangePassword", u.mustChangePassword());
        return o;
    }

    // ---------------------------------------------------------------- version

    JsonElement checkVersion(String platform, String channel, int current, String baseUrl) {
        Config offer = cfg.offer();
        Config.Update u = offer.update;
        if (u == null || !"android".equals(platform) || u.versionCode() <= current) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("id", u.versionCode());
        o.addProperty("versionCode", u.versionCode());
        o.addProperty("versionName", u.versionName());
        o.addProperty("platform", platform);
        o.addProperty("channel", channel);
        o.addProperty("minSupportVersion", 0);
        o.addProperty("updateType", offer.updateType);
        o.addProperty("updateTitle", "发现新版本 " + u.versionName());
        o.addProperty("updateContent", "版本 " + u.versionName() + " 可用");
        o.addProperty("downloadUrl", u.downloadUrl() != null ? u.downloadUrl()
                : baseUrl + "api/v1/open/map/versions/" + u.versionCode() + "/package");
        o.addProperty("fileSize", (long) u.apk().length);
        o.addProperty("fileMd5", digest("MD5", u.apk()));
        o.addProperty("publishTime", startedAt);
        o.addProperty("effectiveTime", startedAt);
        o.addProperty("status", 1);
        return o;
    }

    byte[] updatePackage(int versionCode) {
        Config.Update u = cfg.offer().update;
        if (u == null || u.versionCode() != versionCode) throw missing("安装包不存在");
        return u.apk();
    }

    // ---------------------------------------------------------------- survey projects

    JsonArray projects() { return projects.deepCopy(); }

    byte[] baseMap(long projectId) {
        if (projectId != 1) throw missing("项目不存在");
        return baseMap;
    }

    private JsonObject buildProject() {
        JsonObject p = json("{id:1,name:'示范灌区调查项目',revision:1,"
                + "canals:[{id:1,name:'东干渠',nodes:[{id:'k0',name:'K0+000 渠首',children:[{id:'k0-1',name:'1号节制闸',children:[]}]},"
                + "{id:'k1',name:'K1+000',children:[]}]},{id:2,name:'西干渠',nodes:[{id:'w0',name:'K0+000 分水口',children:[]}]}],"
                + "canal_names:['东干渠','西干渠'],building_names:['1号节制闸','分水闸','渡槽'],"
                + "template_package:{format:'lstm',version:1,templates:[{id:'canal_check',name:'渠道巡查',description:'渠道状况记录',"
                + "category:'项目',config:{},fields:["
                + "{id:'state',fieldKey:'state',label:'状况',fieldType:'select',options:['良好','一般','损坏'],required:true,sortOrder:0,defaultValue:'良好'},"
                + "{id:'width',fieldKey:'width',label:'渠宽(m)',fieldType:'number',options:[],required:false,sortOrder:1,defaultValue:''},"
                + "{id:'note',fieldKey:'note',label:'备注',fieldType:'textarea',options:[],required:false,sortOrder:2,defaultValue:''}]}]}}");
        JsonObject pkg = new JsonObject();
        pkg.addProperty("version", "1");
        pkg.addProperty("size", (long) baseMap.length);
        pkg.addProperty("sha256", digest("SHA-256", baseMap));
        p.add("initial_map_package", pkg);
        return p;
    }

    /** An .ovkmz (zip with doc.kml) of the project's canal line and its sluice point. */
    private static byte[] buildBaseMap() {
        String kml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><name>示范灌区基础图</name>"
                + "<Folder><name>示范灌区基础图</name>"
                + "<Placemark><name>东干渠</name><LineString><coordinates>125.3300,43.8300,0 125.3400,43.8350,0 125.3500,43.8380,0</coordinates></LineString></Placemark>"
                + "<Placemark><name>1号节制闸</name><Point><coordinates>125.3310,43.8310,0</coordinates></Point></Placemark>"
                + "</Folder></Document></kml>\n";
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("doc.kml"));
                zip.write(kml.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- sync

    /**
     * Accepts a change (last writer wins), bumps its revision and appends it to the owner's log; a change
     * made on an older revision than another device has written since is a conflict and is not applied.
     */
    synchronized JsonObject push(Session s, JsonObject body) {
        JsonArray changes = body.has("changes") && body.get("changes").isJsonArray() ? body.getAsJsonArray("changes") : new JsonArray();
        String device = str(body, "device_id");
        JsonArray accepted = new JsonArray(), conflicts = new JsonArray();
        Set<String> types = new java.util.TreeSet<>();
        for (JsonElement e : changes) {
            JsonObject c = e.getAsJsonObject();
            String type = str(c, "entity_type"), uuid = str(c, "uuid");
            if (type == null || !ENTITY_TYPES.contains(type)) throw bad("不支持的实体类型: " + type);
            if (uuid == null || uuid.isBlank()) throw bad("缺少 uuid");
            boolean deleted = c.has("deleted") && !c.get("deleted").isJsonNull() && c.get("deleted").getAsBoolean();
            JsonObject data = c.has("data") && c.get("data").isJsonObject() ? c.getAsJsonObject("data") : new JsonObject();
            Entity old = entities.getOrDefault(s.user.id(), Map.of()).get(type + ":" + uuid);
            int base = c.has("revision") && !c.get("revision").isJsonNull() ? c.get("revision").getAsInt() : 0;
            if (old != null && base < old.revision() && !java.util.Objects.equals(device, old.device())) {
                JsonObject conflict = new JsonObject(), server = old.data().deepCopy();
                server.addProperty("deleted", old.deleted());
                conflict.addProperty("entity_type", type);
                conflict.addProperty("uuid", uuid);
                conflict.addProperty("server_revision", old.revision());
                conflict.add("server_data", server);
                JsonArray fields = new JsonArray();
                data.keySet().stream().filter(k -> !data.get(k).equals(old.data().get(k))).forEach(fields::add);
                conflict.add("conflict_fields", fields);
                conflicts.add(conflict);
                continue;
            }
            accepted.add(record(s.user.id(), type, uuid, deleted, data, device));
            types.add(type);
        }
        for (String type : types) notifier.send(s.user.id(), s.id, syncNotify(type));
        JsonObject o = new JsonObject();
        o.add("accepted", accepted);
        o.add("conflicts", conflicts);
        o.addProperty("latest_sequence", log.stream().filter(e -> e.owner() == s.user.id()).mapToLong(e -> e.change().get("sequence").getAsLong()).max().orElse(0));
        return o;
    }

    private JsonObject record(long owner, String type, String uuid, boolean deleted, JsonObject data) {
        return record(owner, type, uuid, deleted, data, null);
    }

    private JsonObject record(long owner, String type, String uuid, boolean deleted, JsonObject data, String device) {
        Map<String, Entity> mine = entities.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        Entity old = mine.get(type + ":" + uuid);
        int revision = old == null ? 1 : old.revision() + 1;
        mine.put(type + ":" + uuid, new Entity(type, uuid, revision, deleted, data.deepCopy(), device));
        JsonObject change = new JsonObject();
        change.addProperty("sequence", nextSequence++);
        change.addProperty("entity_type", type);
        change.addProperty("uuid", uuid);
        change.addProperty("operation", deleted ? "delete" : old == null || old.deleted() ? "create" : "update");
        change.addProperty("revision", revision);
        change.addProperty("deleted", deleted);
        change.add("data", data.deepCopy());
        log.add(new LogEntry(owner, change));
        JsonObject a = new JsonObject();
        a.addProperty("entity_type", type);
        a.addProperty("uuid", uuid);
        a.addProperty("revision", revision);
        return a;
    }

    /** Changes after the cursor, at most limit; with more left, latest_sequence is this page's last. */
    synchronized JsonObject pull(Session s, JsonObject body) {
        long cursor = body.has("cursor") ? body.get("cursor").getAsLong() : 0;
        int limit = body.has("limit") ? Math.max(1, Math.min(500, body.get("limit").getAsInt())) : 200;
        JsonArray page = new JsonArray();
        long latest = 0;
        boolean more = false;
        for (LogEntry e : log) {
            if (e.owner() != s.user.id()) continue;
            long seq = e.change().get("sequence").getAsLong();
            if (seq <= cursor) { latest = seq; continue; }
            if (page.size() == limit) { more = true; break; }
            page.add(e.change().deepCopy());
            latest = seq;
        }
        JsonObject o = new JsonObject();
        o.add("changes", page);
        o.addProperty("latest_sequence", latest);
        o.addProperty("has_more", more);
        return o;
    }

    synchronized JsonObject bootstrap(Session s, String type, int page, int pageSize) {
        if (type == null || !ENTITY_TYPES.contains(type)) throw bad("不支持的实体类型: " + type);
        page = Math.max(1, page);
        pageSize = Math.max(1, Math.min(500, pageSize));
        List<Entity> live = entities.getOrDefault(s.user.id(), Map.of()).values().stream()
                .filter(e -> e.type().equals(type) && !e.deleted()).toList();
        JsonArray items = new JsonArray();
        for (Entity e : live.stream().skip((long) (page - 1) * pageSize).limit(pageSize).toList()) {
            JsonObject item = e.data().deepCopy();
            item.addProperty("uuid", e.uuid());
            item.addProperty("revision", e.revision());
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("entity_type", type);
        o.add("items", items);
        o.addProperty("total", live.size());
        o.addProperty("page", page);
        o.addProperty("page_size", pageSize);
        return o;
    }

    private static JsonObject syncNotify(String type) {
        JsonObject m = new JsonObject();
        m.addProperty("type", "sync_notify");
        m.addProperty("entity_type", type);
        return m;
    }

    // ---------------------------------------------------------------- files

    synchronized JsonObject upload(Session s, String name, String mime, byte[] bytes) {
        StoredFile f = new StoredFile(nextFile++, s.user.id(), name == null || name.isBlank() ? "file" : name,
                mime == null ? "application/octet-stream" : mime, bytes);
        files.put(f.id(), f);
        JsonObject o = new JsonObject();
        o.addProperty("sys_file_id", f.id());
        o.addProperty("file_name", f.name());
        o.addProperty("mime_type", f.mime());
        return o;
    }

    /** A relative URL carrying a ten-minute token, opened without the auth header. */
    synchronized JsonObject accessSession(long id, String action) {
        StoredFile f = file(id);
        String token = UUID.randomUUID().toString().replace("-", "");
        long expires = System.currentTimeMillis() + 600_000;
        fileTokens.put(token, new long[] {id, expires});
        JsonObject o = new JsonObject();
        o.addProperty("access_url", "api/v1/open/map/files/access/" + token + "?action=" + ("preview".equals(action) ? "preview" : "download"));
        o.addProperty("expires_at", java.time.Instant.ofEpochMilli(expires).toString());
        o.addProperty("filename", f.name());
        o.addProperty("mime", f.mime());
        return o;
    }

    synchronized StoredFile file(long id) {
        StoredFile f = files.get(id);
        if (f == null) throw missing("文件不存在");
        return f;
    }

    synchronized StoredFile fileByToken(String token) {
        long[] t = fileTokens.get(token);
        if (t == null || System.currentTimeMillis() >= t[1]) throw new ApiError(403, 403, "访问链接无效或已过期");
        return file(t[0]);
    }

    // ---------------------------------------------------------------- survey tasks

    private void seedTask() {
        JsonObject template = json("{id:'canal_check',name:'渠道巡查',icon:'point',columns:1,fields:["
                + "{id:'state',label:'状况',type:'select',options:['良好','一般','损坏'],required:true},"
                + "{id:'width',label:'渠宽(m)',type:'number',options:[],required:false},"
                + "{id:'note',label:'备注',type:'textarea',options:[],required:false}]}");
        JsonArray points = new JsonArray();
        String[][] p = {{"p1", "渠首", "125.3300", "43.8300"}, {"p2", "1号节制闸", "125.3310", "43.8310"}, {"p3", "K1+000", "125.3400", "43.8350"}};
        for (String[] q : p) {
            JsonObject point = new JsonObject();
            point.addProperty("id", q[0]);
            point.addProperty("name", q[1]);
            point.addProperty("longitude", Double.parseDouble(q[2]));
            point.addProperty("latitude", Double.parseDouble(q[3]));
            point.add("template", template.deepCopy());
            points.add(point);
        }
        Long[] ids = usersById.keySet().toArray(new Long[0]);
        createTask(ids[1], ids[0], "东干渠巡查", "请核查东干渠各点位的渠道状况并拍照。", points);
    }

    /** A task from sender to assignee with its points ({id?, name, longitude, latitude, template?}); invites the assignee. */
    public synchronized long createTask(long senderId, long assigneeId, String title, String instructions, JsonArray points) {
        user(senderId);
        user(assigneeId);
        if (title == null || title.isBlank()) throw bad("任务标题不能为空");
        if (points == null || points.isEmpty()) throw bad("任务至少需要一个点位");
        Task t = new Task();
        t.id = nextTask++;
        t.senderId = senderId;
        t.assigneeId = assigneeId;
        t.title = title;
        t.instructions = instructions == null ? "" : instructions;
        int n = 1;
        for (JsonElement e : points) {
            JsonObject src = e.getAsJsonObject(), point = new JsonObject();
            point.addProperty("id", src.has("id") ? src.get("id").getAsString() : "p" + n);
            point.addProperty("name", src.has("name") ? src.get("name").getAsString() : "点位" + n);
            point.addProperty("longitude", src.get("longitude").getAsDouble());
            point.addProperty("latitude", src.get("latitude").getAsDouble());
            point.add("template", src.has("template") ? src.get("template").deepCopy() : JsonNull.INSTANCE);
            t.points.add(point);
            n++;
        }
        tasks.put(t.id, t);
        event(assigneeId, t.id, null, "invited");
        taskChanged(t);
        return t.id;
    }

    synchronized JsonObject createTask(Session s, JsonObject body) {
        long id = createTask(s.user.id(), body.has("assigneeId") ? body.get("assigneeId").getAsLong() : 0,
                str(body, "title"), str(body, "instructions"), body.has("points") ? body.getAsJsonArray("points") : null);
        return taskJson(tasks.get(id), s.user.id(), true);
    }

    synchronized JsonArray listTasks(Session s, String role, int offset, int pageSize) {
        long me = s.user.id();
        boolean sent = "sent".equals(role);
        List<Task> mine = tasks.values().stream().filter(t -> (sent ? t.senderId : t.assigneeId) == me)
                .sorted((a, b) -> Long.compare(b.id, a.id)).toList();
        JsonArray out = new JsonArray();
        mine.stream().skip(Math.max(0, offset)).limit(Math.max(1, Math.min(500, pageSize)))
                .forEach(t -> out.add(taskJson(t, me, false)));
        return out;
    }

    synchronized JsonObject taskDetail(Session s, long id) {
        return taskJson(task(s, id), s.user.id(), true);
    }

    /** accept/reject by the assignee of a pending task; close/withdraw by its sender. */
    synchronized JsonObject transition(Session s, long id, JsonObject body) {
        Task t = task(s, id);
        String action = str(body, "action");
        long me = s.user.id();
        String next;
        if ("accept".equals(action) || "reject".equals(action)) {
            if (me != t.assigneeId) throw new ApiError(200, 403, "只有接收人可以处理任务");
            if (!t.status.equals("pending")) throw new ApiError(200, 409, "任务状态为 " + t.status + "，不能" + action);
            next = action.equals("accept") ? "active" : "rejected";
        } else if ("close".equals(action) || "withdraw".equals(action)) {
            if (me != t.senderId) throw new ApiError(200, 403, "只有发起人可以" + action);
            if (!t.status.equals("pending") && !t.status.equals("active")) throw new ApiError(200, 409, "任务状态为 " + t.status + "，不能" + action);
            next = action.equals("close") ? "closed" : "withdrawn";
        } else {
            throw bad("未知操作: " + action);
        }
        t.status = next;
        event(me == t.senderId ? t.assigneeId : t.senderId, t.id, null, next);
        taskChanged(t);
        return taskJson(t, me, false);
    }

    synchronized JsonArray replies(Session s, long taskId, String pointId) {
        Task t = task(s, taskId);
        point(t, pointId);
        JsonArray out = new JsonArray();
        replies.getOrDefault(taskId + "/" + pointId, List.of()).forEach(r -> out.add(r.deepCopy()));
        return out;
    }

    /** One reply per requestId: a repeated requestId returns the reply made the first time. */
    synchronized JsonObject reply(Session s, long taskId, String pointId, JsonObject body) {
        Task t = task(s, taskId);
        JsonObject point = point(t, pointId);
        String requestId = str(body, "requestId");
        if (requestId == null || requestId.isBlank()) throw bad("缺少 requestId");
        JsonObject done = repliesByRequest.get(s.user.id() + "/" + requestId);
        if (done != null) return done.deepCopy();
        if (s.user.id() != t.assigneeId) throw new ApiError(200, 403, "只有接收人可以答复");
        if (!t.status.equals("pending") && !t.status.equals("active")) throw new ApiError(200, 409, "任务已" + t.status + "，不能答复");
        JsonArray fields = body.has("fields") && body.get("fields").isJsonArray() ? body.getAsJsonArray("fields") : new JsonArray();
        JsonElement template = body.has("template") ? body.get("template")
                : body.has("templateId") ? JsonNull.INSTANCE : point.get("template");
        if (template != null && template.isJsonObject() && template.getAsJsonObject().has("fields")) {
            for (JsonElement f : template.getAsJsonObject().getAsJsonArray("fields")) {
                JsonObject field = f.getAsJsonObject();
                if (field.has("required") && field.get("required").getAsBoolean() && !answered(fields, str(field, "id"))) {
                    throw bad("请填写必填项：" + str(field, "label"));
                }
            }
        }
        JsonArray media = new JsonArray();
        if (body.has("fileIds")) {
            for (JsonElement id : body.getAsJsonArray("fileIds")) {
                StoredFile f = files.get(id.getAsLong());
                if (f == null) throw bad("文件不存在: " + id);
                JsonObject m = new JsonObject();
                m.addProperty("id", f.id());
                m.addProperty("name", f.name());
                m.addProperty("mime", f.mime());
                media.add(m);
            }
        }
        String now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
        JsonObject r = new JsonObject();
        r.addProperty("id", nextReply++);
        r.addProperty("authorId", s.user.id());
        r.addProperty("authorName", s.user.nickname());
        r.addProperty("createdAt", now);
        r.add("fields", fields.deepCopy());
        r.add("media", media);
        r.add("templateId", body.has("templateId") ? body.get("templateId") : JsonNull.INSTANCE);
        r.add("template", body.has("template") ? body.get("template").deepCopy() : JsonNull.INSTANCE);
        replies.computeIfAbsent(taskId + "/" + pointId, k -> new ArrayList<>()).add(r);
        repliesByRequest.put(s.user.id() + "/" + requestId, r);
        point.addProperty("answeredAt", now);
        point.addProperty("answeredById", s.user.id());
        point.addProperty("answeredByName", s.user.nickname());
        t.latestReplyId = r.get("id").getAsLong();
        event(t.senderId, t.id, pointId, "replied");
        taskChanged(t);
        return r.deepCopy();
    }

    private static boolean answered(JsonArray fields, String id) {
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            if (!java.util.Objects.equals(str(f, "id"), id)) continue;
            JsonElement v = f.get("value");
            if (v == null || v.isJsonNull()) return false;
            if (v.isJsonPrimitive()) return !v.getAsString().isBlank();
            if (v.isJsonArray()) return !v.getAsJsonArray().isEmpty();
            return true;
        }
        return false;
    }

    synchronized JsonArray events(Session s) {
        JsonArray out = new JsonArray();
        for (JsonObject e : events) {
            if (e.get("userId").getAsLong() == s.user.id() && !e.get("read").getAsBoolean()) {
                JsonObject o = e.deepCopy();
                o.remove("userId");
                o.remove("read");
                out.add(o);
            }
        }
        return out;
    }

    synchronized JsonObject readEvent(Session s, long id) {
        for (JsonObject e : events) {
            if (e.get("id").getAsLong() == id && e.get("userId").getAsLong() == s.user.id()) {
                e.addProperty("read", true);
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("read", true);
                return o;
            }
        }
        throw missing("事件不存在");
    }

    private void event(long userId, long taskId, String pointId, String kind) {
        JsonObject e = new JsonObject();
        e.addProperty("id", nextEvent++);
        e.addProperty("taskId", taskId);
        e.addProperty("pointId", pointId);
        e.addProperty("kind", kind);
        e.addProperty("userId", userId);
        e.addProperty("read", false);
        events.add(e);
    }

    private void taskChanged(Task t) {
        JsonObject m = syncNotify("survey_task");
        m.addProperty("task_id", t.id);
        notifier.send(t.assigneeId, -1, m);
        notifier.send(t.senderId, -1, m);
    }

    private Task task(Session s, long id) {
        Task t = tasks.get(id);
        if (t == null || (t.assigneeId != s.user.id() && t.senderId != s.user.id())) throw missing("任务不存在");
        return t;
    }

    private static JsonObject point(Task t, String pointId) {
        return t.points.stream().filter(p -> p.get("id").getAsString().equals(pointId)).findFirst()
                .orElseThrow(() -> missing("点位不存在"));
    }

    private JsonObject taskJson(Task t, long viewer, boolean withPoints) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("title", t.title);
        o.addProperty("instructions", t.instructions);
        o.addProperty("status", t.status);
        o.addProperty("senderId", t.senderId);
        o.addProperty("senderName", user(t.senderId).nickname());
        o.addProperty("assigneeId", t.assigneeId);
        o.addProperty("assigneeName", user(t.assigneeId).nickname());
        o.addProperty("pointCount", t.points.size());
        o.addProperty("answeredCount", t.points.stream().filter(p -> p.has("answeredAt")).count());
        o.addProperty("unreadCount", events.stream().filter(e -> e.get("taskId").getAsLong() == t.id
                && e.get("userId").getAsLong() == viewer && !e.get("read").getAsBoolean()).count());
        o.addProperty("latestReplyId", t.latestReplyId);
        if (withPoints) {
            JsonArray points = new JsonArray();
            t.points.forEach(p -> points.add(p.deepCopy()));
            o.add("points", points);
        }
        return o;
    }

    // ---------------------------------------------------------------- shares

    synchronized JsonArray searchContacts(Session s, String keyword) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (Config.User u : usersById.values()) {
            if (u.id() == s.user.id()) continue;
            if (!k.isEmpty() && !(u.username().toLowerCase(Locale.ROOT).contains(k) || u.nickname().contains(k) || u.mobile().contains(k))) continue;
            JsonObject c = new JsonObject();
            c.addProperty("userId", u.id());
            c.addProperty("username", u.username());
            c.addProperty("nickname", u.nickname());
            c.addProperty("phone", u.mobile());
            c.addProperty("source", u.deptId() == s.user.deptId() ? "department" : "directory");
            c.addProperty("presence", online.test(u.id()) ? "online" : "offline");
            c.add("relationStatus", JsonNull.INSTANCE);
            out.add(c);
        }
        return out;
    }

    /** A share message to the peer, in a conversation of the two; one per clientUuid. */
    synchronized JsonObject sendShare(Session s, JsonObject body) {
        String type = str(body, "shareType"), clientUuid = str(body, "clientUuid");
        if (clientUuid == null || clientUuid.isBlank()) throw bad("缺少 clientUuid");
        JsonObject again = shareSends.get(s.user.id() + "/" + clientUuid);
        if (again != null) return again.deepCopy();
        Config.User peer = body.has("peerUserId") ? usersById.get(body.get("peerUserId").getAsLong()) : null;
        if (peer == null || peer.id() == s.user.id()) throw bad("接收人不存在");
        boolean folder = "folder".equals(type);
        if (!folder && !"feature".equals(type)) throw bad("不支持的分享类型: " + type);
        String target = str(body, folder ? "folderUuid" : "featureUuid");
        Entity shared = target == null ? null : entities.getOrDefault(s.user.id(), Map.of()).get(type + ":" + target);
        if (shared == null || shared.deleted()) throw missing("分享的数据尚未同步到服务器");
        long a = Math.min(s.user.id(), peer.id()), b = Math.max(s.user.id(), peer.id());
        String conversation = UUID.nameUUIDFromBytes(("conversation:" + a + ":" + b).getBytes(StandardCharsets.UTF_8)).toString();
        String messageUuid = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        String name = str(shared.data(), "name");
        JsonObject extra = new JsonObject();
        extra.addProperty("shareType", type);
        extra.addProperty(folder ? "folderUuid" : "featureUuid", target);
        extra.addProperty("name", name);
        JsonObject message = new JsonObject();
        message.addProperty("content", "[分享] " + name);
        message.addProperty("conversation_uuid", conversation);
        message.addProperty("sender_user_id", s.user.id());
        message.addProperty("message_type", folder ? "folder_share" : "feature_share");
        message.addProperty("client_message_uuid", clientUuid);
        message.addProperty("extra_json", extra.toString());
        message.add("read_at", JsonNull.INSTANCE);
        message.addProperty("created_at", now);
        for (Config.User u : List.of(s.user, peer)) {
            Config.User other = u == peer ? s.user : peer;
            JsonObject conv = new JsonObject();
            conv.addProperty("title", other.nickname());
            conv.addProperty("peer_uuid", "user-" + other.id());
            conv.addProperty("peer_user_id", other.id());
            conv.addProperty("last_message_at", now);
            JsonObject convExtra = new JsonObject();
            convExtra.addProperty("lastMessagePreview", "[分享] " + name);
            convExtra.addProperty("unreadCount", u == peer ? 1 : 0);
            conv.addProperty("extra_json", convExtra.toString());
            record(u.id(), "conversation", conversation, false, conv);
            record(u.id(), "message", messageUuid, false, message);
        }
        JsonObject share = new JsonObject();
        share.addProperty("from", s.user.id());
        share.addProperty("to", peer.id());
        share.addProperty("type", type);
        share.addProperty("target", target);
        shares.put(messageUuid, share);
        JsonObject newMessage = new JsonObject();
        newMessage.addProperty("type", "message.new");
        newMessage.addProperty("conversation_uuid", conversation);
        notifier.send(peer.id(), -1, newMessage);
        notifier.send(s.user.id(), s.id, newMessage);
        JsonObject o = new JsonObject();
        o.addProperty("messageUuid", messageUuid);
        o.addProperty("conversationUuid", conversation);
        o.addProperty("clientMessageUuid", clientUuid);
        o.addProperty("createdAt", now);
        shareSends.put(s.user.id() + "/" + clientUuid, o);
        return o.deepCopy();
    }

    /** Copies a shared feature, or a folder with its sub-folders and features, into the receiver's data under new uuids. */
    synchronized JsonObject importShare(Session s, JsonObject body) {
        String messageUuid = str(body, "messageUuid"), targetFolder = str(body, "targetFolderUuid");
        String key = s.user.id() + "/" + (body.has("idempotencyKey") ? str(body, "idempotencyKey") : messageUuid + (targetFolder == null ? "" : "/" + targetFolder));
        JsonObject again = shareImports.get(key);
        if (again != null) return again.deepCopy();
        JsonObject share = messageUuid == null ? null : shares.get(messageUuid);
        if (share == null || share.get("to").getAsLong() != s.user.id()) throw missing("分享消息不存在");
        Map<String, Entity> source = entities.getOrDefault(share.get("from").getAsLong(), Map.of());
        String type = share.get("type").getAsString(), target = share.get("target").getAsString();
        Entity root = source.get(type + ":" + target);
        if (root == null || root.deleted()) throw missing("分享的数据已被删除");
        Map<String, String> folderIds = new HashMap<>();
        List<Entity> folders = new ArrayList<>(), features = new ArrayList<>();
        if (type.equals("folder")) {
            folders.add(root);
            folderIds.put(root.uuid(), UUID.randomUUID().toString());
            for (int i = 0; i < folders.size(); i++) {
                String parent = folders.get(i).uuid();
                for (Entity e : source.values()) {
                    if (e.deleted()) continue;
                    if (e.type().equals("folder") && parent.equals(str(e.data(), "parent_uuid")) && !folderIds.containsKey(e.uuid())) {
                        folders.add(e);
                        folderIds.put(e.uuid(), UUID.randomUUID().toString());
                    } else if (e.type().equals("feature") && parent.equals(str(e.data(), "folder_uuid"))) {
                        features.add(e);
                    }
                }
            }
        } else {
            features.add(root);
        }
        for (Entity f : folders) {
            JsonObject data = f.data().deepCopy();
            String parent = f == root ? targetFolder : folderIds.get(str(f.data(), "parent_uuid"));
            data.add("parent_uuid", parent == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(parent));
            record(s.user.id(), "folder", folderIds.get(f.uuid()), false, data);
        }
        JsonArray featureUuids = new JsonArray();
        for (Entity f : features) {
            JsonObject data = f.data().deepCopy();
            String folder = f == root ? targetFolder : folderIds.get(str(f.data(), "folder_uuid"));
            data.add("folder_uuid", folder == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(folder));
            String uuid = UUID.randomUUID().toString();
            record(s.user.id(), "feature", uuid, false, data);
            featureUuids.add(uuid);
        }
        notifier.send(s.user.id(), s.id, syncNotify(type));
        JsonObject o = new JsonObject();
        o.addProperty("importedFolderUuid", type.equals("folder") ? folderIds.get(root.uuid()) : targetFolder);
        o.add("importedFeatureUuids", featureUuids);
        o.addProperty("idempotencyKey", key.substring(key.indexOf('/') + 1));
        shareImports.put(key, o);
        return o.deepCopy();
    }

    // ---------------------------------------------------------------- place search (Nominatim form)

    synchronized JsonArray searchPlaces(String q, int limit) {
        String k = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        if (k.isEmpty()) return out;
        // Results here come only from substring matches of the lowercased query against the name
        // or display name of each place in the in-memory list: the six places added in the
        // constructor plus any added through addPlace. This differs from Nominatim, which geocodes
        // free text against OpenStreetMap data. The place_id is the list index plus one rather
        // than a Nominatim id, and the lat and lon values are sent as strings, as Nominatim's JSON
        // output does.
        for (int i = 0; i < places.size() && out.size() < limit; i++) {
            Place p = places.get(i);
            if (!p.name().toLowerCase(Locale.ROOT).contains(k) && !p.display().toLowerCase(Locale.ROOT).contains(k)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("place_id", i + 1);
            o.addProperty("lat", String.valueOf(p.lat()));
            o.addProperty("lon", String.valueOf(p.lon()));
            o.addProperty("display_name", p.display());
            o.addProperty("name", p.name());
            o.addProperty("type", p.type());
            out.add(o);
        }
        return out;
    }

    /** Adds a place the search finds. */
    public synchronized void addPlace(String name, String displayName, double lat, double lon) {
        places.add(new Place(name, displayName, lat, lon, "place"));
    }

    // ---------------------------------------------------------------- helpers

    Config.User user(long id) {
        Config.User u = usersById.get(id);
        if (u == null) throw bad("用户不存在: " + id);
        return u;
    }

    /** The id of a user by name, for tests that seed data. */
    public long userId(String username) {
        return usersByName.get(username).id();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject json(String lenient) {
        return JsonParser.parseString(lenient).getAsJsonObject();
    }

    static String digest(String algorithm, byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(bytes));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
