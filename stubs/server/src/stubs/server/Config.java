// Stand-in for the app's backend, written for tests and the start command; not the real server.
package stubs.server;

import java.util.ArrayList;
import java.util.List;

/** What the stand-in holds at start: its users, token lifetimes, an optional update package, seed data. */
public final class Config {
    public record User(long id, String username, String password, String nickname, String mobile,
                       long deptId, String deptName, boolean mustChangePassword) {}

    public record Update(int versionCode, String versionName, byte[] apk, String downloadUrl) {}

    public final List<User> users = new ArrayList<>();
    public long accessTtlMs = 2 * 3600_000L;
    public long refreshTtlMs = 30 * 24 * 3600_000L;
    /** Null: versions/check answers data null (no update). */
    public Update update;
    /** versions/check's updateType: 1 forces the update, 0 lets the user put it off. */
    public int updateType = 1;
    /** A survey task from the second user to the first, with an unread invitation. */
    public boolean seedTask = true;
    public long pingSeconds = 25;
    /** The deepest zoom the tile host has data for (default: the Tianditu sources' 18). A deeper tile is answered
     *  with status 200 and an exception report, no image: the answer the app's invalid-tile check is there for. */
    public int tileMaxZoom = 18;
    /** Z/X/Y of one tile whose first {@link #failingTileAsks} asks at each URL are answered 503 (a host hiccup); null: none. */
    public String failingTile;
    public int failingTileAsks = 1;

    /** Three users of one department: surveyor/survey123, inspector/inspect123 and trainee/trainee123,
     *  whose password must be changed (auth/me says so). */
    public static Config defaults() {
        return new Config()
                .user("surveyor", "survey123", "测量员", false)
                .user("inspector", "inspect123", "巡查员", false)
                .user("trainee", "trainee123", "见习员", true);
    }

    public Config user(String username, String password, String nickname, boolean mustChangePassword) {
        long id = users.size() + 1;
        users.add(new User(id, username, password, nickname, "1380000000" + id, 10, "测绘一组", mustChangePassword));
        return this;
    }

    /** downloadUrl null: the stand-in serves the package itself at versions/{code}/package. */
    public Config update(int versionCode, String versionName, byte[] apk, String downloadUrl) {
        update = new Update(versionCode, versionName, apk, downloadUrl);
        return this;
    }

    /** An update in --update's form FILE:CODE:NAME[:TYPE[:URL]] (TYPE: updateType; URL: where the package is offered). */
    public Config update(String spec) throws java.io.IOException {
        String[] p = spec.split(":", 5);
        if (p.length > 3) updateType = Integer.parseInt(p[3]);
        return update(Integer.parseInt(p[1]), p[2], java.nio.file.Files.readAllBytes(java.nio.file.Path.of(p[0])), p.length > 4 ? p[4] : null);
    }

    /** What versions/check offers: the system property stubs.update when set (--update's form, read at each
     *  check, so a test in the stand-in's JVM can change the offer), else this config's update. */
    Config offer() {
        String spec = System.getProperty("stubs.update");
        if (spec == null || spec.isEmpty()) return this;
        try {
            return new Config().update(spec);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Arguments of main after the port: --users=a:pw[:!],b:pw (":!" = must change password),
     *  --update=FILE:CODE:NAME[:TYPE[:URL]], --token-ttl=SECONDS, --no-seed, --tile-max-zoom=Z, --failing-tile=Z/X/Y[:N]. */
    static Config parse(String[] args) throws java.io.IOException {
        Config c = defaults();
        for (String a : args) {
            if (a.startsWith("--users=")) {
                c.users.clear();
                for (String u : a.substring(8).split(",")) {
                    String[] p = u.split(":");
                    c.user(p[0], p[1], p[0], p.length > 2 && p[2].equals("!"));
                }
            } else if (a.startsWith("--update=")) {
                c.update(a.substring(9));
            } else if (a.startsWith("--token-ttl=")) {
                c.accessTtlMs = Long.parseLong(a.substring(12)) * 1000;
            } else if (a.startsWith("--tile-max-zoom=")) {
                c.tileMaxZoom = Integer.parseInt(a.substring(16));
            } else if (a.startsWith("--failing-tile=")) {
                String[] p = a.substring(15).split(":");
                c.failingTile = p[0];
                if (p.length > 1) c.failingTileAsks = Integer.parseInt(p[1]);
            } else if (a.equals("--no-seed")) {
                c.seedTask = false;
            }
        }
        return c;
    }
}
