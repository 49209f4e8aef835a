/*
 * Test/run stand-in: part of a small local HTTP server that stands in for the app's remote data host
 * (and the on-premise build/licence answer). Not shipped in the app.
 *
 * DataStore reads the plain JSON data files (stubs/data/*.json) at start and keeps every change made
 * through the server (favourites, defaults, trash, shares, comments, notifications, filter defaults,
 * layouts, chart types, app config) in memory while the server runs.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class DataStore {
    final Path dataDir;
    final Path outDir;
    final JsonObject org;
    final List<JsonObject> workspaces = new ArrayList<>();
    final List<JsonObject> folders = new ArrayList<>();
    final List<JsonObject> tables = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> dashboards = new ArrayList<>();
    final List<JsonObject> discussions = new ArrayList<>();
    final List<JsonObject> shares = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final JsonObject notificationPrefs;
    /** viewId -> deletion record {deletedTime, deletedBy} */
    final Map<String, JsonObject> trash = new LinkedHashMap<>();
    /** user zuid -> favourite workspace ids / view ids */
    final Map<String, Set<String>> favWorkspaces = new HashMap<>();
    final Map<String, Set<String>> favViews = new HashMap<>();
    /** user zuid -> default workspace id */
    final Map<String, String> defaultWorkspace = new HashMap<>();
    /** dashboard (or tab) id -> saved default filter body {"vmf_info":[...]} */
    final Map<String, JsonObject> filterDefaults = new HashMap<>();
    /** user zuid -> app config */
    final Map<String, JsonObject> appConfigs = new HashMap<>();
    /** "viewId:user" -> last comment access time */
    final Map<String, Long> commentAccess = new HashMap<>();
    final Map<String, JsonObject> publishLinks = new HashMap<>();
    final Map<String, byte[]> attachments = new HashMap<>();
    final List<JsonObject> devices = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() % 100000000L * 10);

    DataStore(Path dataDir, Path outDir) throws IOException {
        this.dataDir = dataDir;
        this.outDir = outDir;
        Files.createDirectories(outDir);
        org = read("org.json");
        JsonObject ws = read("workspaces.json");
        addAll(ws, "workspaces", workspaces);
        addAll(ws, "folders", folders);
        addAll(read("tables.json"), "tables", tables);
        addAll(read("reports.json"), "reports", reports);
        addAll(read("dashboards.json"), "dashboards", dashboards);
        addAll(read("comments.json"), "discussions", discussions);
        addAll(read("shares.json"), "shares", shares);
        JsonObject n = read("notifications.json");
        addAll(n, "notifications", notifications);
        notificationPrefs = n.has("preferences") ? n.getAsJsonObject("preferences") : new JsonObject();
        for (JsonObject w : workspaces) {
            String id = s(w, "workspaceId");
            for (JsonElement u : arr(w, "favouriteOf")) favWorkspaces.computeIfAbsent(u.getAsString(), k -> new HashSet<>()).add(id);
            for (JsonElement u : arr(w, "defaultOf")) defaultWorkspace.put(u.getAsString(), id);
        }
        for (JsonObject v : allViews()) {
            for (JsonElement u : arr(v, "favouriteOf")) favViews.computeIfAbsent(u.getAsString(), k -> new HashSet<>()).add(s(v, "viewId"));
            // a view the data gives a deletion time starts in the trash
            if (v.has("deletedTime")) {
                JsonObject rec = new JsonObject();
                rec.add("deletedTime", v.get("deletedTime"));
                rec.addProperty("deletedBy", s(v, "deletedBy"));
                rec.addProperty("workspaceId", s(v, "workspaceId"));
                rec.add("with", new JsonArray());
                trash.put(s(v, "viewId"), rec);
            }
        }
    }

    private JsonObject read(String name) throws IOException {
        Path p = dataDir.resolve(name);
        if (!Files.exists(p)) return new JsonObject();
        return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void addAll(JsonObject src, String key, List<JsonObject> into) {
        for (JsonElement e : arr(src, key)) into.add(e.getAsJsonObject());
    }

    // ---------- small JSON helpers ----------
    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static long l(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0L;
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    String newId() {
        return Long.toString(ids.incrementAndGet());
    }

    // ---------- users ----------
    List<JsonObject> users() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(org, "users")) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject user(String zuid) {
        for (JsonObject u : users()) if (s(u, "zuid").equals(zuid)) return u;
        return null;
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users()) if (s(u, "email").equalsIgnoreCase(email)) return u;
        return null;
    }

    String email(String zuid) {
        JsonObject u = user(zuid);
        return u == null ? "" : s(u, "email");
    }

    String displayName(String zuid) {
        JsonObject u = user(zuid);
        return u == null ? "" : s(u, "displayname");
    }

    /** The signed-in user: the user whose zuid or email appears in the Authorization header, else the data file's signedInUser. */
    String currentUser(String authorization) {
        if (authorization != null && !authorization.isEmpty()) {
            for (JsonObject u : users()) {
                if (authorization.contains(s(u, "zuid")) || authorization.toLowerCase().contains(s(u, "email").toLowerCase())) return s(u, "zuid");
            }
        }
        return s(org, "signedInUser");
    }

    // ---------- workspaces and views ----------
    JsonObject workspace(String id) {
        for (JsonObject w : workspaces) if (s(w, "workspaceId").equals(id)) return w;
        return null;
    }

    /** Role of the user in the workspace: 0 admin/owner ... ; -1 when not a member. */
    int role(JsonObject ws, String user) {
        JsonObject members = ws.has("members") ? ws.getAsJsonObject("members") : new JsonObject();
        return members.has(user) ? members.get(user).getAsInt() : -1;
    }

    List<JsonObject> allViews() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : tables) out.add(kind(t, "Table"));
        out.addAll(reports);
        for (JsonObject d : dashboards) out.add(kind(d, "Dashboard"));
        return out;
    }

    private static JsonObject kind(JsonObject o, String viewType) {
        if (!o.has("viewType")) o.addProperty("viewType", viewType);
        return o;
    }

    JsonObject view(String id) {
        for (JsonObject v : allViews()) if (s(v, "viewId").equals(id)) return v;
        return null;
    }

    JsonObject table(String id) {
        for (JsonObject t : tables) if (s(t, "viewId").equals(id)) return t;
        return null;
    }

    JsonObject report(String id) {
        for (JsonObject r : reports) if (s(r, "viewId").equals(id)) return r;
        JsonObject t = table(id);
        return t;
    }

    /** A dashboard looked up by its own id or by one of its tab ids. */
    JsonObject dashboard(String id) {
        for (JsonObject d : dashboards) {
            if (s(d, "viewId").equals(id)) return d;
            for (JsonElement t : arr(d, "tabs")) if (s(t.getAsJsonObject(), "tabId").equals(id)) return d;
        }
        return null;
    }

    boolean isShared(String viewId, String user) {
        for (JsonObject sh : shares) if (s(sh, "viewId").equals(viewId) && s(sh, "sharedToZuId").equals(user)) return true;
        return false;
    }

    /** Views of a workspace the user may see (all when a member, else only those shared to the user); trash excluded. */
    List<JsonObject> viewsIn(String wsId, String user) {
        JsonObject ws = workspace(wsId);
        List<JsonObject> out = new ArrayList<>();
        if (ws == null) return out;
        boolean member = role(ws, user) >= 0;
        for (JsonObject v : allViews()) {
            if (!s(v, "workspaceId").equals(wsId) || trash.containsKey(s(v, "viewId"))) continue;
            if (member || isShared(s(v, "viewId"), user)) out.add(v);
        }
        return out;
    }

    boolean canSee(JsonObject ws, String user) {
        if (ws == null) return false;
        if (role(ws, user) >= 0) return true;
        for (JsonObject sh : shares) if (s(sh, "workspaceId").equals(s(ws, "workspaceId")) && s(sh, "sharedToZuId").equals(user)) return true;
        return false;
    }

    boolean isFavView(String user, String viewId) {
        return favViews.getOrDefault(user, new HashSet<>()).contains(viewId);
    }

    boolean isFavWorkspace(String user, String wsId) {
        return favWorkspaces.getOrDefault(user, new HashSet<>()).contains(wsId);
    }

    JsonObject discussionFor(String viewId, boolean create) {
        for (JsonObject d : discussions) if (s(d, "viewId").equals(viewId)) return d;
        if (!create) return null;
        JsonObject d = new JsonObject();
        d.addProperty("viewId", viewId);
        d.addProperty("discussionId", newId());
        d.add("comments", new JsonArray());
        discussions.add(d);
        return d;
    }

    JsonObject appConfig(String user) {
        return appConfigs.computeIfAbsent(user, k -> org.has("appConfig") ? org.getAsJsonObject("appConfig").deepCopy() : new JsonObject());
    }

    JsonObject prefs(String user) {
        if (!notificationPrefs.has(user)) {
            JsonObject p = new JsonObject();
            for (String k : new String[]{"SCHEDULESUCCESS", "GROUPS", "ACCOUNTACTIONS", "SCHEDULEFAIL", "SHARE", "DISCUSSIONS", "INTEGRATIONACTIONS"}) p.addProperty(k, true);
            notificationPrefs.add(user, p);
        }
        return notificationPrefs.getAsJsonObject(user);
    }

    /** Records a notification for another user, as the real host does on a share or a comment. */
    void notify(String toZuid, int type, int subType, String fromZuid, String wsId, List<String> viewIds, String subject) {
        if (toZuid == null || toZuid.isEmpty() || toZuid.equals(fromZuid)) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", newId());
        n.addProperty("toZuId", toZuid);
        n.addProperty("type", type);
        n.addProperty("subType", subType);
        n.addProperty("fromZuId", fromZuid);
        n.addProperty("workspaceId", wsId);
        JsonArray vs = new JsonArray();
        for (String v : viewIds) vs.add(v);
        n.add("views", vs);
        n.addProperty("time", System.currentTimeMillis());
        n.addProperty("isRead", false);
        n.addProperty("isVisited", false);
        if (subject != null) n.addProperty("subject", subject);
        notifications.add(n);
    }
}
