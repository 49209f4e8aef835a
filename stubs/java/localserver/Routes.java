/*
 * Test/run stand-in: part of a small local HTTP server that stands in for the app's remote data host.
 * Not shipped in the app.
 *
 * Routes answers each endpoint the app calls (paths relative to the data host <domain>/zd), in the
 * shapes its callers parse, computed from the DataStore and the request. The on-premise build
 * details always report the licence expired, so on-premise sign-in stays refused.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import localserver.LocalDataServer.Reply;
import localserver.LocalDataServer.Req;
import localserver.LocalDataServer.Router;

import static localserver.DataStore.arr;
import static localserver.DataStore.l;
import static localserver.DataStore.num;
import static localserver.DataStore.s;

final class Routes {
    private final DataStore st;
    private final ReportEngine engine;
    private final Router router = new Router();

    Routes(DataStore store) {
        this.st = store;
        this.engine = new ReportEngine(store);
        register();
    }

    Reply dispatch(Req r) throws Exception {
        synchronized (st) {
            return router.dispatch(r);
        }
    }

    private void register() {
        Router o = router;
        // on-premise sign-in path: build/licence details (always expired), OAuth client details (none), user details
        o.on("GET", "/zrop/getBuildDetails", (r, v) -> buildDetails());
        o.on("GET", "/zrop/getOAuthDetails", (r, v) -> Reply.json(200, obj("response", new JsonObject())));
        o.on("GET", "/getuserdetails", (r, v) -> userDetails(r));
        // session and organisation
        o.on("GET", "/org", (r, v) -> orgs(r));
        o.on("POST", "/org", (r, v) -> createOrg(r));
        o.on("GET", "/common/appconfig", (r, v) -> appConfig(r));
        o.on("POST,PUT", "/common/appconfig", (r, v) -> updateAppConfig(r));
        o.on("GET", "/view/{v}", (r, v) -> viewInfo(r, v.get("v")));
        // workspaces, folders, views, favourites, defaults
        o.on("GET", "/workspace", (r, v) -> workspaceList(r));
        o.on("POST", "/workspaces", (r, v) -> createWorkspace(r));
        o.on("GET,POST", "/workspaces/{ws}", (r, v) -> workspaceDetails(r, v.get("ws")));
        o.on("DELETE", "/workspaces/{ws}", (r, v) -> deleteWorkspace(r, v.get("ws")));
        o.on("DELETE", "/workspace/{ws}", (r, v) -> deleteWorkspace(r, v.get("ws")));
        o.on("GET", "/workspace/{ws}/folder", (r, v) -> folderList(r, v.get("ws")));
        o.on("GET", "/workspace/{ws}/view", (r, v) -> viewList(r, v.get("ws")));
        o.on("GET", "/workspace/{ws}/FETCHDASHBOARDS", (r, v) -> fetchDashboards(r, v.get("ws")));
        o.on("POST", "/workspaces/{ws}/folders", (r, v) -> createFolder(r, v.get("ws")));
        o.on("PUT,DELETE", "/workspaces/{ws}/folders/{f}", (r, v) -> changeFolder(r, v.get("ws"), v.get("f")));
        o.on("PUT", "/workspaces/{ws}/folders/{f}/default", (r, v) -> defaultFolder(r, v.get("ws"), v.get("f")));
        o.on("PUT", "/workspaces/{ws}/folders/{f}/move", (r, v) -> moveFolder(r, v.get("ws"), v.get("f")));
        o.on("PUT", "/workspaces/{ws}/views/movetofolder", (r, v) -> moveViews(r, v.get("ws")));
        o.on("PUT,POST,DELETE", "/workspace/{ws}/favourite", (r, v) -> toggle(r, st.favWorkspaces, v.get("ws")));
        o.on("PUT,POST,DELETE", "/workspace/{ws}/view/{v}/favourite", (r, v) -> toggle(r, st.favViews, v.get("v")));
        o.on("PUT,POST,DELETE", "/workspace/{ws}/default", (r, v) -> defaultWorkspace(r, v.get("ws")));
        o.on("GET", "/workspace/{ws}/view/{v}/userpermission", (r, v) -> userPermission(r, v.get("ws"), v.get("v")));
        o.on("DELETE", "/workspaces/{ws}/views/{v}", (r, v) -> deleteViews(r, v.get("ws"), list(v.get("v"))));
        o.on("DELETE", "/dashboards", (r, v) -> deleteViews(r, null, list(r.param("ids"))));
        // trash
        o.on("GET", "/workspaces/{ws}/trash", (r, v) -> trashList(r, v.get("ws")));
        o.on("POST,PUT", "/workspaces/{ws}/trash/{id}", (r, v) -> restore(r, v.get("ws"), v.get("id")));
        o.on("DELETE", "/workspaces/{ws}/trash/{id}", (r, v) -> purge(r, v.get("ws"), v.get("id")));
        // dashboards
        o.on("GET", "/dashboards", (r, v) -> dashboardList(r));
        o.on("GET", "/dashboards/{d}", (r, v) -> dashboard(r, v.get("d")));
        o.on("PUT", "/dashboards/{d}", (r, v) -> updateLayout(r, v.get("d")));
        o.on("GET", "/dashboards/{d}/weblayout", (r, v) -> webLayout(r, v.get("d")));
        // report data, chart type, drill, underlying data
        o.on("GET,POST", "/workspace/{ws}/reports/{r}", (r, v) -> reportData(r, null, v.get("r")));
        o.on("GET,POST", "/dashboards/{d}/reports/{r}", (r, v) -> reportData(r, v.get("d"), v.get("r")));
        o.on("PUT", "/workspace/{ws}/reports/{r}", (r, v) -> savePivot(r, v.get("r")));
        o.on("PUT", "/dashboards/{d}/reports/{r}", (r, v) -> savePivot(r, v.get("r")));
        o.on("PUT,POST", "/workspace/{ws}/reports/{r}/charttype", (r, v) -> chartType(r, v.get("r")));
        o.on("PUT,POST", "/dashboards/reports/{r}/charttype", (r, v) -> chartType(r, v.get("r")));
        o.on("POST,GET", "/workspace/{ws}/reports/{r}/getDynamicDrillCols", (r, v) -> drillColumns(r, v.get("r")));
        o.on("POST,GET", "/dashboards/{d}/getDynamicDrillCols", (r, v) -> drillColumns(r, itemReport(v.get("d"), r.param("DASHCONFIGID"))));
        o.on("POST,GET", "/workspace/{ws}/reports/{r}/getUnderlyingData", (r, v) -> underlying(r, null, v.get("r")));
        o.on("POST,GET", "/dashboards/{d}/reports/{r}/getUnderlyingData", (r, v) -> underlying(r, v.get("d"), v.get("r")));
        o.on("GET,POST", "/workspace/{ws}/reports/{r}/getReportsInsights", (r, v) -> insights(r, null, v.get("r")));
        o.on("GET,POST", "/dashboards/{d}/reports/{r}/getReportsInsights", (r, v) -> insights(r, v.get("d"), v.get("r")));
        // filters
        o.on("GET,POST", "/dashboards/{d}/getVMFiltersForDashboard", (r, v) -> dashboardFilters(r, v.get("d")));
        o.on("GET,POST", "/workspace/{ws}/reports/{r}/getVMFiltersMeta", (r, v) -> reportFilters(r, v.get("r")));
        o.on("GET,POST", "/dashboards/{d}/getVMFiltersValues", (r, v) -> filterValues(r, v.get("d"), null));
        o.on("GET,POST", "/workspace/{ws}/reports/{r}/getVMFiltersValues", (r, v) -> filterValues(r, null, v.get("r")));
        o.on("POST,PUT", "/dashboards/{d}/updateVMFiltersDefValues", (r, v) -> saveFilterDefaults(r, v.get("d")));
        // exports
        o.on("GET,POST", "/dashboards/{d}/export", (r, v) -> export(r, v.get("d"), null));
        o.on("GET,POST", "/workspace/{ws}/reports/{r}/export", (r, v) -> export(r, null, v.get("r")));
        o.on("GET,POST", "/dashboards/{d}/reports/{r}/export", (r, v) -> export(r, v.get("d"), v.get("r")));
        // comments
        String disc = "/workspace/{ws}/view/{v}/discussion";
        o.on("GET", disc, (r, v) -> comments(r, v.get("ws"), v.get("v")));
        o.on("GET", disc + "/collaborator", (r, v) -> Reply.ok(obj("collaborators", collaborators(v.get("v")))));
        o.on("GET", disc + "/attachment", (r, v) -> attachment(r));
        o.on("PUT", disc + "/accesstime", (r, v) -> accessTime(r, v.get("v")));
        o.on("POST", disc + "/{d}", (r, v) -> postComment(r, v.get("ws"), v.get("v"), ""));
        o.on("POST", disc + "/{d}/reply/{c}", (r, v) -> postComment(r, v.get("ws"), v.get("v"), v.get("c")));
        o.on("DELETE", disc + "/{d}/comment/{c}", (r, v) -> deleteComment(r, v.get("v"), v.get("c")));
        o.on("POST,DELETE", disc + "/{d}/comment/{c}/reaction", (r, v) -> react(r, v.get("v"), v.get("c")));
        o.on("GET", "/discussion/count", (r, v) -> commentCounts(r));
        // notifications
        o.on("GET", "/notification", (r, v) -> notifications(r));
        o.on("PUT,POST", "/notification", (r, v) -> markAllRead(r));
        o.on("PUT,POST", "/notification/visit", (r, v) -> markVisited(r));
        o.on("PUT,POST", "/notification/preference", (r, v) -> preferences(r));
        o.on("DELETE,PUT", "/notifications", (r, v) -> deleteNotifications(r));
        o.on("GET,POST,DELETE", "/notification/device", (r, v) -> device(r));
        // share and publish
        // the older share screen's client (ShareApiClient.shareViews) sends the share as a PUT
        o.on("POST,PUT,DELETE", "/workspaces/{ws}/share", (r, v) -> share(r, v.get("ws")));
        o.on("GET", "/workspaces/{ws}/share/shareddetails", (r, v) -> sharedDetails(r, v.get("ws")));
        o.on("GET", "/workspaces/{ws}/share/viewdetails", (r, v) -> viewDetails(r, v.get("ws")));
        o.on("GET", "/workspaces/{ws}/views/{v}/share/mypermissions", (r, v) -> Reply.ok(obj("permissions", permissions(r.user, v.get("v")))));
        o.on("PUT", "/workspaces/{ws}/views/{v}/share", (r, v) -> updateShare(r, v.get("ws"), v.get("v")));
        o.on("GET", "/workspaces/{ws}/contacts", (r, v) -> contacts(r, v.get("ws")));
        o.on("GET", "/workspaces/{ws}/groups", (r, v) -> groups(null));
        o.on("GET", "/workspaces/{ws}/groups/{g}", (r, v) -> groups(v.get("g")));
        o.on("GET", "/workspaces/{ws}/views/{v}/publish", (r, v) -> Reply.ok(obj("viewUrl", link(r, "open-view/" + v.get("v")))));
        o.on("GET,POST,PUT,DELETE", "/workspaces/{ws}/views/{v}/publish/privatelink", (r, v) -> publish(r, v.get("v"), "privateUrl"));
        o.on("GET,POST,PUT,DELETE", "/workspaces/{ws}/views/{v}/publish/public", (r, v) -> publish(r, v.get("v"), "publicUrl"));
        o.on("GET,PUT,POST", "/workspaces/{ws}/views/{v}/publish/config", (r, v) -> publishConfig(r, v.get("v")));
        // feedback upload
        o.on("POST,PUT", "/feedback", (r, v) -> feedback(r));
        // sample gallery catalogue
        o.on("GET", "/sample", (r, v) -> samples(r));
        // the analytics SDK's update service: the modules' update answer; an in-app update only once a test sets one
        o.on("GET", "/apptics/updates", (r, v) -> appticsUpdates());
        o.on("PUT", "/apptics/updates/appupdate", (r, v) -> setAppUpdate(r));
        new ZiaRoutes(st, engine).register(o);
    }

    // ---------------------------------------------------------------- helpers
    static JsonObject obj(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(k, v);
        return o;
    }

    static JsonObject obj(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) out.add(e.getAsString());
        return out;
    }

    private static Reply message(String m) {
        return Reply.ok(obj("message", m));
    }

    private String link(Req r, String path) {
        return "http://" + r.ex.getRequestHeaders().getFirst("Host") + "/" + path;
    }

    private JsonObject wsOrNull(String id) {
        return st.workspace(id);
    }

    private boolean canView(String user, JsonObject view) {
        if (view == null) return false;
        JsonObject ws = st.workspace(s(view, "workspaceId"));
        if (ws != null && st.role(ws, user) >= 0) return true;
        if (st.isShared(s(view, "viewId"), user)) return true;
        for (JsonObject d : st.dashboards) {
            if (!st.isShared(s(d, "viewId"), user)) continue;
            for (JsonElement t : arr(d, "tabs")) for (JsonElement i : arr(t.getAsJsonObject(), "items")) if (s(i.getAsJsonObject(), "viewId").equals(s(view, "viewId"))) return true;
        }
        return false;
    }

    /** A view asked for under /public is readable once it has been made public (publish/public). */
    private boolean isPublished(Req r, String viewId) {
        return r.isPublic && st.publishLinks.containsKey(viewId + ":publicUrl");
    }

    private boolean isAdmin(String user, String wsId) {
        JsonObject ws = st.workspace(wsId);
        return ws != null && st.role(ws, user) == 0;
    }

    private String sharedBy(String viewId, String user) {
        for (JsonObject sh : st.shares) if (s(sh, "viewId").equals(viewId) && s(sh, "sharedToZuId").equals(user)) return st.email(s(sh, "sharedBy"));
        return "";
    }

    private JsonObject wsJson(JsonObject ws, String user) {
        String id = s(ws, "workspaceId");
        boolean shared = !s(ws, "createdByZuId").equals(user);
        JsonObject o = new JsonObject();
        o.addProperty("workspaceId", id);
        o.addProperty("workspaceName", s(ws, "workspaceName"));
        o.addProperty("workspaceDesc", s(ws, "workspaceDesc"));
        o.addProperty("orgId", s(ws, "orgId"));
        o.addProperty("createdBy", s(ws, "createdBy"));
        o.addProperty("createdByZuId", s(ws, "createdByZuId"));
        o.addProperty("createdTime", l(ws, "createdTime"));
        o.addProperty("modifiedTime", l(ws, "modifiedTime"));
        o.addProperty("modifiedBy", s(ws, "createdBy"));
        o.addProperty("dataModifiedBy", s(ws, "createdBy"));
        o.addProperty("isShared", shared);
        o.addProperty("sharedBy", shared ? s(ws, "createdBy") : "");
        o.addProperty("zdSharedBy", shared ? s(ws, "createdBy") : "");
        o.addProperty("isFavourite", st.isFavWorkspace(user, id));
        o.addProperty("isFavorite", st.isFavWorkspace(user, id));
        o.addProperty("isDefault", id.equals(st.defaultWorkspace.get(user)));
        o.addProperty("zuid", num(s(ws, "createdByZuId")));
        o.addProperty("isUserPhotoExist", false);
        o.addProperty("defaultView", "");
        o.addProperty("connectorName", s(ws, "connectorName"));
        o.addProperty("department", s(ws, "department"));
        return o;
    }

    private String graphType(JsonObject v) {
        return v.has("chart") ? s(v.getAsJsonObject("chart"), "type") : "";
    }

    private JsonObject viewJson(JsonObject v, String user) {
        String id = s(v, "viewId");
        JsonObject ws = st.workspace(s(v, "workspaceId"));
        boolean admin = ws != null && st.role(ws, user) == 0;
        JsonObject o = new JsonObject();
        o.addProperty("viewId", id);
        o.addProperty("viewName", s(v, "viewName"));
        o.addProperty("viewDesc", s(v, "viewDesc"));
        o.addProperty("description", s(v, "viewDesc"));
        o.addProperty("viewType", s(v, "viewType"));
        o.addProperty("type", s(v, "viewType"));
        o.addProperty("graphType", graphType(v));
        o.addProperty("graphSubType", v.has("chart") ? s(v.getAsJsonObject("chart"), "subType") : "");
        o.addProperty("parentViewId", s(v, "source").isEmpty() ? s(v, "workspaceId") : s(v, "source"));
        o.addProperty("folderId", s(v, "folderId"));
        o.addProperty("workspaceId", s(v, "workspaceId"));
        o.addProperty("orgId", ws == null ? "" : s(ws, "orgId"));
        o.addProperty("createdTime", l(v, "createdTime"));
        o.addProperty("createdBy", s(v, "createdBy"));
        JsonObject creator = st.userByEmail(s(v, "createdBy"));
        o.addProperty("createdByZuId", creator == null ? "" : s(creator, "zuid"));
        o.addProperty("lastModifiedTime", l(v, "lastModifiedTime"));
        o.addProperty("lastModifiedBy", s(v, "createdBy"));
        o.addProperty("sharedBy", sharedBy(id, user));
        o.addProperty("isFavourite", st.isFavView(user, id));
        o.addProperty("isFavorite", st.isFavView(user, id));
        o.addProperty("isViewAdmin", admin);
        o.addProperty("hasAdminPermission", admin);
        return o;
    }

    // ---------------------------------------------------------------- on-premise and session
    /** Stands in for the licence server: the licence is always reported expired, so on-premise sign-in is refused. */
    private Reply buildDetails() {
        JsonObject b = st.org.has("build") ? st.org.getAsJsonObject("build").deepCopy() : new JsonObject();
        JsonObject lic = new JsonObject();
        lic.addProperty("IS_EXPIRED", true);
        b.add("licenseDetails", lic);
        return Reply.json(200, obj("response", b));
    }

    private JsonObject userJson(String zuid) {
        JsonObject u = st.user(zuid);
        JsonObject o = new JsonObject();
        if (u == null) return o;
        o.addProperty("zuid", s(u, "zuid"));
        o.addProperty("firstname", s(u, "firstname"));
        o.addProperty("lastname", s(u, "lastname"));
        o.addProperty("displayname", s(u, "displayname"));
        JsonArray emails = new JsonArray();
        emails.add(obj("email", s(u, "email")));
        o.add("emails", emails);
        return o;
    }

    private Reply userDetails(Req r) {
        JsonObject o = obj("user", userJson(r.user));
        o.addProperty("status", "success");
        o.add("data", obj("user", userJson(r.user)));
        return Reply.json(200, o);
    }

    private Reply orgs(Req r) {
        JsonObject u = st.user(r.user);
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(st.org, "orgs")) {
            JsonObject org = e.getAsJsonObject().deepCopy();
            org.addProperty("role", u == null ? "User" : s(u, "orgRole"));
            list.add(org);
        }
        return Reply.ok(obj("orgList", list));
    }

    /** Create Workspace: CONFIG's workspaceName/workspaceDesc in the organisation the ZANALYTICS-ORGID header names, owned by the requester. */
    private Reply createWorkspace(Req r) {
        JsonObject cfg = r.config(), ws = new JsonObject(), members = new JsonObject();
        String id = st.newId();
        long now = System.currentTimeMillis();
        ws.addProperty("workspaceId", id);
        ws.addProperty("workspaceName", s(cfg, "workspaceName"));
        ws.addProperty("workspaceDesc", s(cfg, "workspaceDesc"));
        ws.addProperty("orgId", String.valueOf(r.ex.getRequestHeaders().getFirst("ZANALYTICS-ORGID")));
        ws.addProperty("createdBy", st.email(r.user));
        ws.addProperty("createdByZuId", r.user);
        ws.addProperty("createdTime", now);
        ws.addProperty("modifiedTime", now);
        members.addProperty(r.user, 0);
        ws.add("members", members);
        st.workspaces.add(ws);
        return Reply.ok(obj("workspaceId", id));
    }

    private Reply createOrg(Req r) {
        JsonObject cfg = r.config();
        JsonObject org = new JsonObject();
        org.addProperty("orgId", st.newId());
        org.addProperty("orgName", s(cfg, "orgName").isEmpty() ? st.displayName(r.user) : s(cfg, "orgName"));
        org.addProperty("createdBy", st.email(r.user));
        org.addProperty("planName", s(cfg, "isTrialUser").equals("true") ? "Trial" : "Free");
        org.addProperty("isDefault", arr(st.org, "orgs").size() == 0);
        if (!st.org.has("orgs")) st.org.add("orgs", new JsonArray());
        st.org.getAsJsonArray("orgs").add(org);
        return Reply.ok(org);
    }

    private Reply appConfig(Req r) {
        JsonObject d = new JsonObject();
        d.add("appConfig", st.appConfig(r.user));
        d.add("configs", new JsonArray());
        return Reply.ok(d);
    }

    private Reply updateAppConfig(Req r) {
        JsonObject change = ReportEngine.json(r.param("appConfig"));
        if (change.entrySet().isEmpty()) change = r.bodyJson();
        JsonObject cfg = st.appConfig(r.user);
        for (Map.Entry<String, JsonElement> e : change.entrySet()) {
            if (e.getValue().isJsonObject() && cfg.has(e.getKey()) && cfg.get(e.getKey()).isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) cfg.getAsJsonObject(e.getKey()).add(f.getKey(), f.getValue());
            } else {
                cfg.add(e.getKey(), e.getValue());
            }
        }
        return Reply.ok(obj("appConfig", cfg));
    }

    private Reply viewInfo(Req r, String id) {
        JsonObject v = st.view(id);
        if (v == null || st.trash.containsKey(id)) return Reply.error(404, 7104, "View not found");
        if (!canView(r.user, v)) return Reply.error(403, 7301, "Access denied");
        JsonObject ws = st.workspace(s(v, "workspaceId"));
        JsonObject o = new JsonObject();
        o.addProperty("viewId", id);
        o.addProperty("viewName", s(v, "viewName"));
        o.addProperty("viewDesc", s(v, "viewDesc"));
        o.addProperty("viewType", s(v, "viewType"));
        o.addProperty("workspaceId", s(v, "workspaceId"));
        o.addProperty("orgId", ws == null ? "" : s(ws, "orgId"));
        o.addProperty("parentViewId", s(v, "source"));
        // The launcher's lookup (DashboardApiClient.fetchViewInfo) reads viewInfo at the answer's root, the legacy
        // screens read it under data: both.
        JsonObject body = obj("viewInfo", o);
        body.addProperty("status", "success");
        body.add("data", obj("viewInfo", o));
        return Reply.json(200, body);
    }

    // ---------------------------------------------------------------- workspaces
    private Reply workspaceList(Req r) {
        JsonArray mine = new JsonArray(), shared = new JsonArray(), all = new JsonArray(), myViews = new JsonArray(), sharedViews = new JsonArray();
        for (JsonObject ws : st.workspaces) {
            if (!st.canSee(ws, r.user)) continue;
            JsonObject j = wsJson(ws, r.user);
            (j.get("isShared").getAsBoolean() ? shared : mine).add(j);
            for (JsonObject v : st.viewsIn(s(ws, "workspaceId"), r.user)) {
                JsonObject vj = viewJson(v, r.user);
                all.add(vj);
                (vj.get("sharedBy").getAsString().isEmpty() ? myViews : sharedViews).add(vj);
            }
        }
        JsonObject d = new JsonObject();
        d.add("myWorkspaceList", mine);
        d.add("sharedWorkspaceList", shared);
        d.addProperty("count", mine.size() + shared.size());
        d.addProperty("defaultWorkspaceId", st.defaultWorkspace.getOrDefault(r.user, "-1"));
        d.add("viewList", all);
        d.add("myViewList", myViews);
        d.add("sharedViewList", sharedViews);
        return Reply.ok(d);
    }

    private JsonObject rolePermissions(int role) {
        JsonObject p = new JsonObject();
        boolean edit = role == 0 || role == 2 || role == 3;
        p.addProperty("createFolder", edit);
        p.addProperty("createReport", edit);
        p.addProperty("createDashboard", edit);
        p.addProperty("share", role == 0);
        p.addProperty("export", true);
        p.addProperty("discussion", true);
        return p;
    }

    private Reply workspaceDetails(Req r, String id) {
        JsonObject ws = wsOrNull(id);
        if (ws == null) return Reply.error(404, 7103, "Workspace not found");
        if (!st.canSee(ws, r.user)) return Reply.error(403, 7301, "Access denied");
        // a user who only has views shared from this workspace gets the commenter role (1)
        int role = st.role(ws, r.user) < 0 ? 1 : st.role(ws, r.user);
        JsonObject j = wsJson(ws, r.user);
        JsonObject info = new JsonObject();
        info.addProperty("roleId", role);
        info.add("permissions", rolePermissions(role));
        j.add("userRoleInfo", info);
        j.addProperty("askZiaAllowed", ws.has("askZiaAllowed") && ws.get("askZiaAllowed").getAsBoolean());
        return Reply.ok(obj("workspaces", j));
    }

    private Reply deleteWorkspace(Req r, String id) {
        JsonObject ws = wsOrNull(id);
        if (ws == null) return Reply.error(404, 7103, "Workspace not found");
        if (!isAdmin(r.user, id)) return Reply.error(403, 7303, "Permission denied");
        st.workspaces.remove(ws);
        return message("Workspace deleted");
    }

    private List<JsonObject> folders(String wsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : st.folders) if (s(f, "workspaceId").equals(wsId)) out.add(f);
        out.sort(Comparator.comparingLong(f -> l(f, "folderIndex")));
        return out;
    }

    private Reply folderList(Req r, String wsId) {
        JsonObject ws = wsOrNull(wsId);
        if (ws == null) return Reply.error(404, 7103, "Workspace not found");
        if (!st.canSee(ws, r.user)) return Reply.error(403, 7301, "Access denied");
        JsonArray a = new JsonArray();
        for (JsonObject f : folders(wsId)) {
            JsonObject c = f.deepCopy();
            c.remove("workspaceId");
            // the folder models of both clients (FolderApiItem, FolderModal) carry the folder's last access time
            c.addProperty("lastAccessTime", l(f, "lastAccessTime"));
            a.add(c);
        }
        // The workspace screen's client (ShareDetailsParser.fetchFolders) reads folderList at the top level; the
        // legacy FolderDataManager reads it under data.
        JsonObject o = obj("folderList", a);
        o.addProperty("status", "success");
        o.add("data", obj("folderList", a));
        return Reply.json(200, o);
    }

    private Reply viewList(Req r, String wsId) {
        JsonObject ws = wsOrNull(wsId);
        if (ws == null) return Reply.error(404, 7103, "Workspace not found");
        if (!st.canSee(ws, r.user)) return Reply.error(403, 7301, "Access denied");
        JsonArray a = new JsonArray();
        for (JsonObject v : st.viewsIn(wsId, r.user)) a.add(viewJson(v, r.user));
        // The workspace screen's client (ShareDetailsParser.fetchView) reads viewList at the top level; the older
        // callers read it under data.
        JsonObject o = obj("viewList", a);
        o.addProperty("status", "success");
        o.add("data", obj("viewList", a));
        return Reply.json(200, o);
    }

    private Reply fetchDashboards(Req r, String wsId) {
        JsonObject ws = wsOrNull(wsId);
        if (ws == null) return Reply.error(404, 7103, "Workspace not found");
        JsonArray key = new JsonArray();
        key.add("objId");
        key.add("dashboardName");
        key.add("tabs");
        JsonArray values = new JsonArray();
        for (JsonObject v : st.viewsIn(wsId, r.user)) {
            if (!s(v, "viewType").equals("Dashboard")) continue;
            JsonArray row = new JsonArray();
            row.add(s(v, "viewId"));
            row.add(s(v, "viewName"));
            JsonArray tabs = new JsonArray();
            if (arr(v, "tabs").size() > 1) {
                for (JsonElement t : arr(v, "tabs")) {
                    JsonArray tab = new JsonArray();
                    tab.add(s(t.getAsJsonObject(), "tabId"));
                    tab.add(s(t.getAsJsonObject(), "tabName"));
                    tabs.add(tab);
                }
            }
            row.add(tabs);
            values.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("key", key);
        d.add("values", values);
        return Reply.ok(d);
    }

    private Reply createFolder(Req r, String wsId) {
        if (wsOrNull(wsId) == null) return Reply.error(404, 7103, "Workspace not found");
        JsonObject cfg = r.config();
        String name = s(cfg, "folderName");
        for (JsonObject f : folders(wsId)) if (s(f, "folderName").equalsIgnoreCase(name)) return Reply.error(400, 7140, "A folder with this name already exists");
        JsonObject f = new JsonObject();
        f.addProperty("workspaceId", wsId);
        f.addProperty("folderId", st.newId());
        f.addProperty("folderName", name);
        f.addProperty("folderDesc", s(cfg, "folderDesc"));
        f.addProperty("folderIndex", folders(wsId).size());
        f.addProperty("isDefault", false);
        f.addProperty("parentFolderId", s(cfg, "parentFolderId").isEmpty() ? "-1" : s(cfg, "parentFolderId"));
        st.folders.add(f);
        return Reply.ok(obj("folderId", s(f, "folderId")));
    }

    private JsonObject folder(String wsId, String id) {
        for (JsonObject f : folders(wsId)) if (s(f, "folderId").equals(id)) return f;
        return null;
    }

    private Reply changeFolder(Req r, String wsId, String id) {
        JsonObject f = folder(wsId, id);
        if (f == null) return Reply.error(404, 7918, "Folder not found");
        JsonObject cfg = r.config();
        if (r.method.equals("PUT")) {
            if (cfg.has("folderName")) f.addProperty("folderName", s(cfg, "folderName"));
            if (cfg.has("folderDesc")) f.addProperty("folderDesc", s(cfg, "folderDesc"));
            return message("Folder updated");
        }
        if (f.get("isDefault").getAsBoolean()) return Reply.error(400, 7918, "The default folder cannot be deleted");
        boolean dependents = cfg.has("deleteDependentViews") && cfg.get("deleteDependentViews").getAsBoolean();
        JsonObject def = null;
        for (JsonObject x : folders(wsId)) if (x.get("isDefault").getAsBoolean()) def = x;
        for (JsonObject v : st.viewsIn(wsId, r.user)) {
            if (!s(v, "folderId").equals(id)) continue;
            if (dependents) trashView(v, r.user);
            else if (def != null) v.addProperty("folderId", s(def, "folderId"));
        }
        st.folders.remove(f);
        return message("Folder deleted");
    }

    private Reply defaultFolder(Req r, String wsId, String id) {
        if (folder(wsId, id) == null) return Reply.error(404, 7918, "Folder not found");
        for (JsonObject f : folders(wsId)) f.addProperty("isDefault", s(f, "folderId").equals(id));
        return message("Default folder set");
    }

    private Reply moveFolder(Req r, String wsId, String id) {
        JsonObject f = folder(wsId, id);
        if (f == null) return Reply.error(404, 7918, "Folder not found");
        JsonObject cfg = r.config();
        boolean under = "1".equals(s(cfg, "hierarchy"));
        f.addProperty("parentFolderId", under ? s(cfg, "parentFolderId") : "-1");
        return message("Folder moved");
    }

    private Reply moveViews(Req r, String wsId) {
        JsonObject cfg = r.config();
        String target = s(cfg, "folderId");
        if (folder(wsId, target) == null) return Reply.error(404, 7918, "Folder not found");
        for (String id : strings(cfg, "viewIds")) {
            JsonObject v = st.view(id);
            if (v != null && s(v, "workspaceId").equals(wsId)) v.addProperty("folderId", target);
        }
        return message("Views moved");
    }

    private Reply toggle(Req r, Map<String, Set<String>> favs, String id) {
        Set<String> set = favs.computeIfAbsent(r.user, k -> new HashSet<>());
        if (r.method.equals("DELETE")) set.remove(id);
        else set.add(id);
        return message(r.method.equals("DELETE") ? "Removed from favourites" : "Added to favourites");
    }

    private Reply defaultWorkspace(Req r, String wsId) {
        if (wsOrNull(wsId) == null) return Reply.error(404, 7103, "Workspace not found");
        if (r.method.equals("DELETE")) st.defaultWorkspace.remove(r.user, wsId);
        else st.defaultWorkspace.put(r.user, wsId);
        return message("Default workspace updated");
    }

    private JsonObject permissions(String user, String viewId) {
        JsonObject v = st.view(viewId);
        JsonObject p = new JsonObject();
        boolean admin = v != null && isAdmin(user, s(v, "workspaceId"));
        JsonObject share = null;
        for (JsonObject sh : st.shares) if (s(sh, "viewId").equals(viewId) && s(sh, "sharedToZuId").equals(user)) share = sh.getAsJsonObject("permissions");
        JsonObject ws = v == null ? null : st.workspace(s(v, "workspaceId"));
        boolean member = ws != null && st.role(ws, user) >= 0;
        for (String k : new String[]{"read", "export", "vud", "drillDown", "discussion", "share", "insight", "addRow", "updateRow", "deleteRow", "deleteAllRows", "deleteAllRow", "importAppend", "importAddOrUpdate", "importAppendOrUpdate", "importDeleteAllAdd", "importDeleteUpdateAdd"}) {
            boolean readish = k.equals("read") || k.equals("export") || k.equals("vud") || k.equals("drillDown") || k.equals("discussion") || k.equals("insight");
            boolean val = admin || (member && readish) || (share != null && share.has(k) && share.get(k).getAsBoolean());
            p.addProperty(k, val);
        }
        return p;
    }

    private Reply userPermission(Req r, String wsId, String viewId) {
        if (st.view(viewId) == null) return Reply.error(404, 7104, "View not found");
        return Reply.ok(obj("permissions", permissions(r.user, viewId)));
    }

    // ---------------------------------------------------------------- trash
    private List<JsonObject> dependents(JsonObject v) {
        List<JsonObject> out = new ArrayList<>();
        String id = s(v, "viewId");
        for (JsonObject rep : st.reports) if (s(rep, "source").equals(id) && !st.trash.containsKey(s(rep, "viewId"))) out.add(rep);
        return out;
    }

    private void trashView(JsonObject v, String user) {
        JsonObject rec = new JsonObject();
        rec.addProperty("deletedTime", System.currentTimeMillis());
        rec.addProperty("deletedBy", st.displayName(user));
        rec.addProperty("workspaceId", s(v, "workspaceId"));
        JsonArray with = new JsonArray();
        for (JsonObject d : dependents(v)) {
            with.add(s(d, "viewId"));
            trashView(d, user);
        }
        rec.add("with", with);
        st.trash.put(s(v, "viewId"), rec);
    }

    private Reply deleteViews(Req r, String wsId, List<String> ids) {
        JsonObject cfg = r.config();
        boolean withDependents = cfg.has("deleteDependentViews") && cfg.get("deleteDependentViews").getAsBoolean();
        for (String id : ids) {
            JsonObject v = st.view(id);
            if (v == null || st.trash.containsKey(id)) return Reply.error(404, 7104, "View not found");
            if (!isAdmin(r.user, s(v, "workspaceId"))) return Reply.error(403, 7303, "Permission denied");
            if (!dependents(v).isEmpty() && !withDependents && wsId != null) return Reply.error(400, 7277, "Dependent views present");
        }
        for (String id : ids) trashView(st.view(id), r.user);
        return message("Moved to trash");
    }

    private Reply trashList(Req r, String wsId) {
        if (wsOrNull(wsId) == null) return Reply.error(404, 7103, "Workspace not found");
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonObject> e : st.trash.entrySet()) {
            if (!s(e.getValue(), "workspaceId").equals(wsId)) continue;
            JsonObject v = st.view(e.getKey());
            if (v == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("viewId", e.getKey());
            o.addProperty("viewName", s(v, "viewName"));
            o.addProperty("viewType", s(v, "viewType"));
            o.addProperty("createdTime", Long.toString(l(v, "createdTime")));
            o.addProperty("deletedTime", Long.toString(l(e.getValue(), "deletedTime")));
            o.addProperty("deletedBy", s(e.getValue(), "deletedBy"));
            a.add(o);
        }
        // The trash screen's client (ShareDetailsParser.fetchTrashViews) reads views at the top level (as fetchView
        // reads viewList); the data envelope is kept too.
        JsonObject o = obj("views", a);
        o.addProperty("status", "success");
        o.add("data", obj("views", a));
        return Reply.json(200, o);
    }

    private Reply restore(Req r, String wsId, String id) {
        JsonObject rec = st.trash.remove(id);
        if (rec == null) return Reply.error(404, 7104, "Not in trash");
        if (r.config().has("withDependents") && r.config().get("withDependents").getAsBoolean()) for (JsonElement d : arr(rec, "with")) st.trash.remove(d.getAsString());
        return message("Restored");
    }

    private Reply purge(Req r, String wsId, String id) {
        JsonObject rec = st.trash.remove(id);
        if (rec == null) return Reply.error(404, 7104, "Not in trash");
        JsonObject v = st.view(id);
        st.tables.remove(v);
        st.reports.remove(v);
        st.dashboards.remove(v);
        return message("Deleted permanently");
    }

    // ---------------------------------------------------------------- dashboards
    private Reply dashboardList(Req r) {
        JsonArray mine = new JsonArray(), shared = new JsonArray();
        for (JsonObject d : st.dashboards) {
            if (st.trash.containsKey(s(d, "viewId")) || !canView(r.user, d)) continue;
            JsonObject j = dashMeta(d, r.user);
            (j.get("isShared").getAsBoolean() ? shared : mine).add(j);
        }
        JsonObject o = new JsonObject();
        o.add("myDashboards", mine);
        o.add("sharedDashboards", shared);
        return Reply.ok(o);
    }

    private JsonObject dashMeta(JsonObject d, String user) {
        String id = s(d, "viewId");
        JsonObject ws = st.workspace(s(d, "workspaceId"));
        boolean admin = ws != null && st.role(ws, user) == 0;
        JsonObject o = new JsonObject();
        o.addProperty("dashboardName", s(d, "viewName"));
        o.addProperty("dashboardDesc", s(d, "viewDesc"));
        o.addProperty("dashboardId", id);
        o.addProperty("workspaceId", s(d, "workspaceId"));
        o.addProperty("workspaceName", ws == null ? "" : s(ws, "workspaceName"));
        o.addProperty("orgId", ws == null ? "" : s(ws, "orgId"));
        o.addProperty("createdBy", s(d, "createdBy"));
        o.addProperty("createdTime", l(d, "createdTime"));
        o.addProperty("modifiedTime", l(d, "lastModifiedTime"));
        o.addProperty("dataModifiedTime", l(d, "lastModifiedTime"));
        o.addProperty("designModifiedTime", l(d, "lastModifiedTime"));
        o.addProperty("designModifiedBy", s(d, "createdBy"));
        o.addProperty("dataModifiedBy", s(d, "createdBy"));
        o.addProperty("sharedBy", sharedBy(id, user));
        o.addProperty("isShared", !sharedBy(id, user).isEmpty());
        o.addProperty("isFavourite", st.isFavView(user, id));
        o.addProperty("isFavorite", st.isFavView(user, id));
        o.addProperty("isViewAdmin", admin);
        o.addProperty("hasAdminPermission", admin);
        o.addProperty("hasModifyPermission", admin || (ws != null && (st.role(ws, user) == 2 || st.role(ws, user) == 3)));
        o.addProperty("isGlobalUFEnabled", false);
        o.addProperty("zuid", num(st.userByEmail(s(d, "createdBy")) == null ? "0" : s(st.userByEmail(s(d, "createdBy")), "zuid")));
        o.addProperty("isUserPhotoExist", false);
        return o;
    }

    private JsonObject reportMeta(JsonObject rep, JsonObject item, boolean modify) {
        JsonObject o = new JsonObject();
        o.addProperty("viewId", s(rep, "viewId"));
        o.addProperty("viewName", s(rep, "viewName"));
        o.addProperty("title", s(rep, "viewName"));
        o.addProperty("type", s(rep, "viewType"));
        o.addProperty("viewType", s(rep, "viewType"));
        o.addProperty("graphType", graphType(rep));
        o.addProperty("graphSubType", rep.has("chart") ? s(rep.getAsJsonObject("chart"), "subType") : "");
        o.addProperty("configId", s(item, "configId"));
        o.addProperty("databaseId", s(rep, "workspaceId"));
        o.addProperty("description", s(rep, "viewDesc"));
        o.addProperty("createdBy", s(rep, "createdBy"));
        o.addProperty("createdTime", l(rep, "createdTime"));
        o.addProperty("modifiedTime", l(rep, "lastModifiedTime"));
        o.addProperty("modifiedBy", s(rep, "createdBy"));
        o.addProperty("hasModifyPermission", modify);
        o.addProperty("layout", 1);
        o.addProperty("multiSeries", rep.has("chart") && arr(rep.getAsJsonObject("chart"), "y").size() > 1);
        return o;
    }

    private JsonObject tabLayout(String dashId, JsonObject tab) {
        JsonObject layout = new JsonObject();
        for (JsonElement e : arr(tab, "items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject rep = st.report(s(it, "viewId"));
            if (rep == null || st.trash.containsKey(s(it, "viewId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("dashboardId", dashId);
            o.addProperty("configId", s(it, "configId"));
            o.addProperty("type", "REPORT");
            o.addProperty("width", l(it, "width"));
            o.addProperty("height", l(it, "height"));
            o.addProperty("x", l(it, "x"));
            o.addProperty("y", l(it, "y"));
            o.addProperty("viewId", s(it, "viewId"));
            o.addProperty("pvId", s(rep, "source"));
            o.addProperty("viewType", s(rep, "viewType"));
            o.addProperty("titleEnabled", 1);
            layout.add(s(it, "configId"), o);
        }
        return obj("layout", layout);
    }

    /** A mobile layout from a tab's items: each report in item order, its width and height in grid units for phone and tablet, either way up. */
    private JsonObject mobileLayout(JsonObject d, JsonObject tab) {
        JsonArray configs = new JsonArray();
        for (JsonElement e : arr(tab, "items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject size = new JsonObject();
            size.addProperty("iphone_height", l(it, "height"));
            size.addProperty("iphone_width", l(it, "width"));
            size.addProperty("ipad_height", l(it, "height"));
            size.addProperty("ipad_width", l(it, "width"));
            JsonObject measurement = new JsonObject();
            measurement.add("portrait", size);
            measurement.add("landscape", size.deepCopy());
            JsonObject rc = new JsonObject();
            rc.addProperty("layout_id", l(it, "configId"));
            rc.addProperty("index", configs.size());
            rc.addProperty("id", l(it, "viewId"));
            rc.addProperty("type", "VIEW");
            rc.add("measurement", measurement);
            configs.add(rc);
        }
        JsonObject layout = new JsonObject();
        layout.addProperty("id", l(d, "viewId"));
        layout.addProperty("theme_id", 0);
        layout.add("report_config", configs);
        return layout;
    }

    private JsonArray tabReports(JsonObject tab, boolean modify) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(tab, "items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject rep = st.report(s(it, "viewId"));
            if (rep != null && !st.trash.containsKey(s(it, "viewId"))) a.add(reportMeta(rep, it, modify));
        }
        return a;
    }

    private Reply dashboard(Req r, String id) {
        JsonObject d = st.dashboard(id);
        if (d == null || st.trash.containsKey(s(d, "viewId"))) return Reply.error(404, 7104, "Dashboard not found");
        if (!canView(r.user, d) && !isPublished(r, s(d, "viewId"))) return Reply.error(403, 7301, "Access denied");
        JsonObject o = dashMeta(d, r.user);
        boolean modify = o.get("hasModifyPermission").getAsBoolean();
        JsonArray tabs = arr(d, "tabs");
        boolean tabbed = tabs.size() > 1;
        o.addProperty("tabbedDashboard", tabbed);
        o.add("dashProperties", obj("properties", new JsonObject()));
        if (tabbed) {
            JsonArray details = new JsonArray(), lists = new JsonArray(), layouts = new JsonArray();
            for (JsonElement t : tabs) {
                JsonObject tab = t.getAsJsonObject();
                JsonArray pair = new JsonArray();
                pair.add(s(tab, "tabId"));
                pair.add(s(tab, "tabName"));
                details.add(pair);
                lists.add(obj("viewList", tabReports(tab, modify)));
                layouts.add(tabLayout(s(tab, "tabId"), tab));
            }
            o.add("tabDetails", details);
            o.add("reportlist", lists);
            o.add("webLayoutJson", layouts);
        } else if (tabs.size() == 1 && d.has("mobileLayout")) {
            // A dashboard laid out on the phone answers its mobile layout (the one the app last saved, else one built
            // from its items) and no web layout; the app reads these reports into its report model as they are.
            JsonObject tab = tabs.get(0).getAsJsonObject();
            JsonArray reports = new JsonArray();
            for (JsonElement e : tabReports(tab, modify)) reports.add(obj("zdViewMeta", e));
            o.add("reportlist", reports);
            o.add("layoutJson", d.has("savedLayout") ? d.get("savedLayout") : mobileLayout(d, tab));
        } else if (tabs.size() == 1) {
            JsonObject tab = tabs.get(0).getAsJsonObject();
            o.add("reportlist", tabReports(tab, modify));
            o.add("webLayoutJson", tabLayout(s(d, "viewId"), tab));
        }
        if (d.has("savedLayout") && !d.has("mobileLayout")) o.add("layoutJson", d.get("savedLayout"));
        JsonArray list = new JsonArray();
        list.add(o);
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.add("list", list);
        body.add("data", obj("list", list));
        return Reply.json(200, body);
    }

    /** Layout edit: the app PUTs the URL-encoded layout JSON; the report order given by report_config indexes is kept. */
    private Reply updateLayout(Req r, String id) {
        JsonObject d = st.dashboard(id);
        if (d == null) return Reply.error(404, 7104, "Dashboard not found");
        JsonObject ws = st.workspace(s(d, "workspaceId"));
        int role = ws == null ? -1 : st.role(ws, r.user);
        if (role != 0 && role != 2 && role != 3) {
            JsonObject e = new JsonObject();
            e.addProperty("status", "failure");
            e.add("data", obj("errorMessage", "You do not have permission to edit this dashboard"));
            return Reply.json(200, e);
        }
        JsonObject layout = r.bodyJson();
        d.add("savedLayout", layout);
        JsonObject tab = null;
        for (JsonElement t : arr(d, "tabs")) if (s(t.getAsJsonObject(), "tabId").equals(id) || arr(d, "tabs").size() == 1) tab = t.getAsJsonObject();
        if (tab != null) {
            JsonArray items = arr(tab, "items");
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement e : items) sorted.add(e.getAsJsonObject());
            for (JsonElement c : arr(layout, "report_config")) {
                JsonObject rc = c.getAsJsonObject();
                for (JsonObject it : sorted) if (s(it, "viewId").equals(s(rc, "id"))) it.addProperty("index", l(rc, "index"));
            }
            sorted.sort(Comparator.comparingLong(it -> it.has("index") ? l(it, "index") : Long.MAX_VALUE));
            JsonArray re = new JsonArray();
            for (JsonObject it : sorted) re.add(it);
            tab.add("items", re);
        }
        d.addProperty("lastModifiedTime", System.currentTimeMillis());
        return message("Layout saved");
    }

    private Reply webLayout(Req r, String id) {
        JsonObject d = st.dashboard(id);
        if (d == null) return Reply.error(404, 7104, "Dashboard not found");
        for (JsonElement t : arr(d, "tabs")) {
            JsonObject tab = t.getAsJsonObject();
            if (s(tab, "tabId").equals(id) || s(d, "viewId").equals(id)) return Reply.ok(tabLayout(id, tab));
        }
        return Reply.ok(obj("layout", new JsonObject()));
    }

    // ---------------------------------------------------------------- reports
    private String itemReport(String dashId, String configId) {
        JsonObject d = st.dashboard(dashId);
        for (JsonElement t : arr(d, "tabs")) for (JsonElement i : arr(t.getAsJsonObject(), "items")) if (s(i.getAsJsonObject(), "configId").equals(configId)) return s(i.getAsJsonObject(), "viewId");
        return "";
    }

    private String configOf(JsonObject dash, String reportId) {
        for (JsonElement t : arr(dash, "tabs")) for (JsonElement i : arr(t.getAsJsonObject(), "items")) if (s(i.getAsJsonObject(), "viewId").equals(reportId)) return s(i.getAsJsonObject(), "configId");
        return "0";
    }

    private JsonObject sourceTable(JsonObject rep) {
        return rep.has("source") ? st.table(s(rep, "source")) : rep;
    }

    /** Filters of the request: vmf_info in the body; for a dashboard with ISAPPLYDEFUF, the saved defaults. */
    private JsonElement vmfInfo(Req r, JsonObject body, JsonObject dash) {
        if (body.has("vmf_info")) return body.get("vmf_info");
        String apply = r.param("ISAPPLYDEFUF");
        boolean exportDefaults = r.config().has("applyDefaultUF") && r.config().get("applyDefaultUF").getAsBoolean();
        if (dash != null && ("true".equalsIgnoreCase(apply) || exportDefaults || apply == null && r.param("ISVMFILTERAPPLIED") == null)) {
            JsonObject def = st.filterDefaults.get(s(dash, "viewId"));
            if (def != null) return def.get("vmf_info");
        }
        return null;
    }

    private Reply reportData(Req r, String dashId, String reportId) {
        JsonObject rep = st.report(reportId);
        if (rep == null || st.trash.containsKey(reportId)) return Reply.error(404, 7106, "Report not found");
        JsonObject dash = dashId == null ? null : st.dashboard(dashId);
        if (!canView(r.user, rep) && !isPublished(r, reportId) && !(dash != null && isPublished(r, s(dash, "viewId")))) return Reply.error(403, 7301, "Access denied");
        JsonObject table = sourceTable(rep);
        JsonObject body = r.bodyJson();
        List<ReportEngine.Cond> conds = engine.conditions(vmfInfo(r, body, dash), table, dash);
        JsonObject drillInfo = body.has("drill_info") && body.get("drill_info").isJsonObject() ? body.getAsJsonObject("drill_info") : null;
        ReportEngine.Drill drill = rep.has("chart") ? engine.drill(rep, table, drillInfo, conds) : null;
        List<List<Object>> res = engine.result(rep, table, conds, drill);
        JsonObject ws = st.workspace(s(rep, "workspaceId"));
        String configId = r.param("DASHCONFIGID") != null ? r.param("DASHCONFIGID") : dash != null ? configOf(dash, reportId) : "0";
        JsonObject e = new JsonObject();
        e.addProperty("orgId", ws == null ? "" : s(ws, "orgId"));
        e.addProperty("viewId", reportId);
        e.addProperty("databaseId", s(rep, "workspaceId"));
        e.addProperty("isOpenView", false);
        e.addProperty("viewType", s(rep, "viewType"));
        e.addProperty("type", s(rep, "viewType"));
        e.addProperty("chartType", graphType(rep));
        e.addProperty("graphType", graphType(rep));
        e.addProperty("graphSubType", rep.has("chart") ? s(rep.getAsJsonObject("chart"), "subType") : "");
        e.addProperty("originTableName", s(table, "viewName"));
        e.addProperty("originChartType", graphType(rep));
        e.addProperty("name", s(rep, "viewName"));
        e.addProperty("viewName", s(rep, "viewName"));
        e.addProperty("configId", configId);
        e.addProperty("respTf", false);
        e.addProperty("refreshInterval", 0);
        e.addProperty("preText", "");
        e.addProperty("fiscalyear", 0);
        e.addProperty("isFuture", false);
        e.addProperty("overrideuf", false);
        if (rep.has("chart")) {
            e.add("chartdata", engine.chartJson(rep, table, res, drill));
        } else if (rep.has("widget")) {
            e.add("viewData", engine.widgetJson(rep, table, conds));
        } else if (rep.has("pivot")) {
            e.add("viewData", engine.pivotJson(rep, table, conds, pivotInfo(rep, body.get("pivot_info"))));
        } else {
            int start = r.param("RECORDSTART") != null ? (int) num(r.param("RECORDSTART")) : 1;
            e.add("viewData", engine.tableJson(s(rep, "viewType").equals("Table") ? "Table" : "SummarySheet", rep, table, res, start));
        }
        JsonArray list = new JsonArray();
        list.add(e);
        return Reply.ok(obj("viewList", list));
    }

    /** A pivot's settings as the app saves them (the pivot configs it sends as a fetch's pivot_info), kept with the report. */
    private Reply savePivot(Req r, String reportId) {
        JsonObject rep = st.report(reportId);
        if (rep == null || !rep.has("pivot")) return Reply.error(404, 7106, "Report not found");
        rep.add("pivotInfo", pivotInfo(rep, r.bodyJson()));
        return message("Pivot saved");
    }

    /** The report's saved pivot settings, each that OVER (a pivot_info) gives in its place. */
    private static JsonObject pivotInfo(JsonObject rep, JsonElement over) {
        JsonObject info = rep.has("pivotInfo") ? rep.getAsJsonObject("pivotInfo").deepCopy() : new JsonObject();
        if (over != null && over.isJsonObject())
            for (Map.Entry<String, JsonElement> e : over.getAsJsonObject().entrySet()) if (!e.getValue().isJsonNull()) info.add(e.getKey(), e.getValue());
        return info;
    }

    private Reply chartType(Req r, String reportId) {
        JsonObject rep = st.report(reportId);
        if (rep == null || !rep.has("chart")) return Reply.error(404, 7106, "Report not found");
        JsonObject c = rep.getAsJsonObject("chart");
        if (r.param("gt") != null) c.addProperty("type", r.param("gt"));
        if (r.param("sgt") != null) c.addProperty("subType", r.param("sgt"));
        return message("Chart type changed");
    }

    /** Columns of the report's table the user may drill into (base.tableDet / base.colDet). */
    private Reply drillColumns(Req r, String reportId) {
        JsonObject rep = st.report(reportId);
        if (rep == null) return Reply.error(404, 7106, "Report not found");
        JsonObject table = sourceTable(rep);
        String tid = s(table, "viewId");
        JsonObject tableDet = obj(tid, new JsonObject());
        tableDet.getAsJsonObject(tid).addProperty("displayName", s(table, "viewName"));
        tableDet.getAsJsonObject(tid).addProperty("objId", tid);
        JsonObject cols = new JsonObject();
        JsonArray columns = arr(table, "columns");
        for (int i = 0; i < columns.size(); i++) {
            JsonObject c = columns.get(i).getAsJsonObject();
            String t = s(c, "type");
            if (!t.equals("PLAIN") && !t.startsWith("DATE")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("DISP_NAME", s(c, "name"));
            o.addProperty("ADDONTYPE", t);
            o.addProperty("OPERATION", "actual");
            o.addProperty("COLUMN_ID", s(c, "columnId"));
            o.addProperty("PARENT_OBJ_ID", tid);
            if (t.startsWith("DATE")) {
                o.addProperty("otheropspresent", true);
                JsonArray abs = new JsonArray();
                abs.add("year");
                abs.add("month");
                o.add("OPERATIONS", obj("ABS", abs));
            }
            cols.add(s(c, "columnId"), o);
        }
        JsonObject base = new JsonObject();
        base.add("tableDet", tableDet);
        base.add("colDet", obj(tid, cols));
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.add("base", base);
        out.add("data", obj("base", base));
        return Reply.json(200, out);
    }

    /** The table rows behind a report (after its filters and drill), as a VUD table page. */
    private Reply underlying(Req r, String dashId, String reportId) {
        JsonObject rep = st.report(reportId);
        if (rep == null) return Reply.error(404, 7106, "Report not found");
        if (!permissions(r.user, reportId).get("vud").getAsBoolean() && !canView(r.user, rep)) return Reply.error(403, 7303, "Permission denied");
        JsonObject dash = dashId == null ? null : st.dashboard(dashId);
        JsonObject table = sourceTable(rep);
        JsonObject body = r.bodyJson();
        List<ReportEngine.Cond> conds = engine.conditions(vmfInfo(r, body, dash), table, dash);
        JsonObject drillInfo = body.has("drill_info") && body.get("drill_info").isJsonObject() ? body.getAsJsonObject("drill_info") : null;
        if (rep.has("chart")) conds.addAll(engine.drill(rep, table, drillInfo, conds).path);
        List<List<Object>> res = engine.result(table, table, conds, null);
        JsonObject cfg = r.config();
        int start = cfg.has("RECORDSTART") ? (int) l(cfg, "RECORDSTART") : 1;
        // The app's underlying-data screen (ViewUnderlyingDataPresenter) reads the table under underlying_data at the root.
        JsonObject out = obj("underlying_data", engine.tableJson("VUDSheet", rep, table, res, start));
        out.addProperty("status", "success");
        return Reply.json(200, out);
    }

    private Reply insights(Req r, String dashId, String reportId) {
        JsonObject rep = st.report(reportId);
        if (rep == null || st.trash.containsKey(reportId)) return Reply.error(404, 7106, "Report not found");
        if (!canView(r.user, rep)) return Reply.error(403, 7301, "Access denied");
        JsonObject dash = dashId == null ? null : st.dashboard(dashId);
        JsonObject table = sourceTable(rep);
        JsonObject body = r.bodyJson();
        List<ReportEngine.Cond> conds = engine.conditions(vmfInfo(r, body, dash), table, dash);
        JsonObject drillInfo = body.has("drill_info") && body.get("drill_info").isJsonObject() ? body.getAsJsonObject("drill_info") : null;
        ReportEngine.Drill drill = rep.has("chart") ? engine.drill(rep, table, drillInfo, conds) : null;
        JsonObject insights = engine.insights(rep, table, engine.result(rep, table, conds, drill));
        // The report screen's insights (ReportInsightsViewModel's client) read insights_data at the answer's root, the
        // legacy ZiaInsights under data: both.
        JsonObject out = insights.deepCopy();
        out.addProperty("status", "success");
        out.add("data", insights);
        return Reply.json(200, out);
    }

    // ---------------------------------------------------------------- filters
    private Reply dashboardFilters(Req r, String id) {
        JsonObject d = st.dashboard(id);
        if (d == null) return Reply.error(404, 7104, "Dashboard not found");
        JsonArray meta = new JsonArray();
        int pos = 0;
        for (JsonElement e : arr(d, "filters")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject table = st.table(s(f, "table"));
            int c = table == null ? -1 : ReportEngine.col(table, s(f, "column"));
            if (c < 0) continue;
            meta.add(ReportEngine.filterMeta(s(f, "label"), table, c, (int) l(f, "uitype"), pos++, st.filterDefaults.get(s(d, "viewId"))));
        }
        return Reply.ok(obj("vmf_Meta", meta));
    }

    private Reply reportFilters(Req r, String reportId) {
        JsonObject rep = st.report(reportId);
        if (rep == null) return Reply.error(404, 7106, "Report not found");
        JsonObject table = sourceTable(rep);
        JsonArray meta = new JsonArray();
        JsonArray cols = arr(table, "columns");
        int pos = 0;
        for (int i = 0; i < cols.size(); i++) {
            if (s(cols.get(i).getAsJsonObject(), "type").equals("PLAIN")) meta.add(ReportEngine.filterMeta(s(cols.get(i).getAsJsonObject(), "name"), table, i, 2, pos++, null));
        }
        return Reply.ok(obj("vmf_Meta", meta));
    }

    private Reply filterValues(Req r, String dashId, String reportId) {
        JsonObject dash = dashId == null ? null : st.dashboard(dashId);
        String label = r.param("VMFILTERLBLNAME");
        JsonObject table = r.param("PARENTVIEWID") != null ? st.table(r.param("PARENTVIEWID")) : null;
        if (table == null && dash != null) {
            for (JsonElement e : arr(dash, "filters")) if (s(e.getAsJsonObject(), "label").equals(label)) table = st.table(s(e.getAsJsonObject(), "table"));
        }
        if (table == null && reportId != null && st.report(reportId) != null) table = sourceTable(st.report(reportId));
        if (table == null) return Reply.error(404, 7106, "Filter table not found");
        int c = r.param("COLID") != null ? ReportEngine.col(table, r.param("COLID")) : -1;
        if (c < 0 && dash != null) {
            for (JsonElement e : arr(dash, "filters")) if (s(e.getAsJsonObject(), "label").equals(label)) c = ReportEngine.col(table, s(e.getAsJsonObject(), "column"));
        }
        if (c < 0 && label != null) c = ReportEngine.col(table, label);
        if (c < 0) return Reply.error(404, 7106, "Filter column not found");
        List<ReportEngine.Cond> others = engine.conditions(r.bodyJson().get("vmf_info"), table, dash);
        final int col = c;
        others.removeIf(k -> k.col == col);
        int start = r.param("START") != null ? (int) num(r.param("START")) : 0;
        return Reply.ok(engine.filterValues(table, c, others, r.param("SEARCH"), start));
    }

    private Reply saveFilterDefaults(Req r, String id) {
        JsonObject d = st.dashboard(id);
        if (d == null) return Reply.error(404, 7104, "Dashboard not found");
        JsonObject body = r.bodyJson();
        if (!body.has("vmf_info")) body = r.config();
        st.filterDefaults.put(s(d, "viewId"), body);
        return message("Default filter values saved");
    }

    // ---------------------------------------------------------------- exports
    private Reply export(Req r, String dashId, String reportId) throws Exception {
        JsonObject dash = dashId == null ? null : st.dashboard(dashId);
        JsonObject body = r.bodyJson();
        List<ExportWriter.Section> sections = new ArrayList<>();
        String name;
        List<String> reportIds = new ArrayList<>();
        if (reportId == null) {
            if (dash == null) return Reply.error(404, 7104, "Dashboard not found");
            name = s(dash, "viewName");
            for (JsonElement t : arr(dash, "tabs")) {
                if (!s(t.getAsJsonObject(), "tabId").equals(dashId) && !s(dash, "viewId").equals(dashId)) continue;
                for (JsonElement i : arr(t.getAsJsonObject(), "items")) reportIds.add(s(i.getAsJsonObject(), "viewId"));
            }
        } else {
            if (st.report(reportId) == null) return Reply.error(404, 7106, "Report not found");
            name = s(st.report(reportId), "viewName");
            reportIds.add(reportId);
        }
        if (!permissions(r.user, reportId == null ? s(dash, "viewId") : reportId).get("export").getAsBoolean()) return Reply.error(403, 7303, "Permission denied");
        for (String id : reportIds) {
            JsonObject rep = st.report(id);
            if (rep == null || st.trash.containsKey(id)) continue;
            JsonObject table = sourceTable(rep);
            List<ReportEngine.Cond> conds = engine.conditions(vmfInfo(r, body, dash), table, dash);
            JsonObject drillInfo = body.has("drill_info") && body.get("drill_info").isJsonObject() ? body.getAsJsonObject("drill_info") : null;
            ReportEngine.Drill drill = rep.has("chart") ? engine.drill(rep, table, drillInfo, conds) : null;
            sections.add(new ExportWriter.Section(s(rep, "viewName"), engine.result(rep, table, conds, drill)));
        }
        Object[] f = ExportWriter.export(st.outDir, name, s(r.config(), "responseFormat"), sections);
        return Reply.file((byte[]) f[0], (String) f[1], (String) f[2]);
    }

    // ---------------------------------------------------------------- comments
    private JsonObject collaborator(String zuid) {
        JsonObject o = new JsonObject();
        o.addProperty("fromZuId", num(zuid));
        o.addProperty("emailId", st.email(zuid));
        o.addProperty("fromDisplayName", st.displayName(zuid));
        o.addProperty("hasContactImage", false);
        o.addProperty("zaId", zuid);
        return o;
    }

    private JsonArray collaborators(String viewId) {
        Set<String> ids = new java.util.LinkedHashSet<>();
        JsonObject v = st.view(viewId);
        JsonObject ws = v == null ? null : st.workspace(s(v, "workspaceId"));
        if (ws != null && ws.has("members")) ids.addAll(ws.getAsJsonObject("members").keySet());
        for (JsonObject sh : st.shares) if (s(sh, "viewId").equals(viewId)) ids.add(s(sh, "sharedToZuId"));
        JsonArray a = new JsonArray();
        for (String id : ids) a.add(collaborator(id));
        return a;
    }

    private JsonObject commentJson(JsonObject c) {
        JsonObject o = new JsonObject();
        String from = s(c, "fromZuId");
        o.addProperty("id", s(c, "id"));
        o.addProperty("fromZuId", num(from));
        o.addProperty("fromDisplayName", st.displayName(from));
        o.addProperty("emailId", st.email(from));
        o.addProperty("replyToCmt", s(c, "replyToCmt"));
        o.addProperty("hasContactImage", false);
        o.addProperty("content", s(c, "content"));
        o.addProperty("isReportShared", c.has("sharedReportInfo"));
        if (c.has("sharedReportInfo")) o.add("sharedReportInfo", c.get("sharedReportInfo"));
        o.addProperty("haveAttachment", c.has("attachmentInfo"));
        if (c.has("attachmentInfo")) o.add("attachmentInfo", c.get("attachmentInfo"));
        o.addProperty("on", l(c, "on"));
        o.addProperty("zaId", from);
        JsonArray likes = new JsonArray();
        for (JsonElement u : arr(c, "likes")) likes.add(collaborator(u.getAsString()));
        o.add("likes", likes);
        return o;
    }

    private Reply comments(Req r, String wsId, String viewId) {
        JsonObject v = st.view(viewId);
        if (v == null) return Reply.error(404, 7104, "View not found");
        if (!canView(r.user, v)) return Reply.error(403, 7301, "Access denied");
        JsonObject disc = st.discussionFor(viewId, false);
        JsonArray comments = new JsonArray(), order = new JsonArray(), threads = new JsonArray();
        if (disc != null) {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : arr(disc, "comments")) all.add(e.getAsJsonObject());
            all.sort(Comparator.comparingLong(c -> l(c, "on")));
            for (JsonObject c : all) {
                comments.add(commentJson(c));
                order.add(s(c, "id"));
                if (!s(c, "replyToCmt").isEmpty()) continue;
                JsonObject t = new JsonObject();
                t.addProperty("parentId", s(c, "id"));
                JsonArray replies = new JsonArray();
                for (JsonObject x : all) if (s(x, "replyToCmt").equals(s(c, "id"))) replies.add(s(x, "id"));
                t.add("replyIds", replies);
                threads.add(t);
            }
        }
        JsonObject container = new JsonObject();
        container.add("comments", comments);
        container.add("defaultViewOrder", order);
        container.add("threadViewOrder", threads);
        JsonObject discussions = new JsonObject();
        discussions.addProperty("id", disc == null ? "0" : s(disc, "discussionId"));
        discussions.add("commentsContainer", container);
        JsonObject d = new JsonObject();
        d.addProperty("viewId", viewId);
        d.addProperty("viewSnapshotDFSId", "");
        d.addProperty("snapshotOn", 0);
        d.add("collaborators", collaborators(viewId));
        d.add("discussions", discussions);
        d.addProperty("userTimeZone", 0);
        d.addProperty("contactsImgBaseUrl", "");
        return Reply.ok(d);
    }

    private Reply postComment(Req r, String wsId, String viewId, String replyTo) {
        JsonObject v = st.view(viewId);
        if (v == null) return Reply.error(404, 7104, "View not found");
        if (!permissions(r.user, viewId).get("discussion").getAsBoolean()) return Reply.error(403, 7303, "Permission denied");
        JsonObject cfg = r.config();
        JsonObject disc = st.discussionFor(viewId, true);
        JsonObject c = new JsonObject();
        c.addProperty("id", st.newId());
        c.addProperty("fromZuId", r.user);
        c.addProperty("content", s(cfg, "comment"));
        c.addProperty("on", System.currentTimeMillis());
        c.addProperty("replyToCmt", replyTo);
        c.add("likes", new JsonArray());
        if ("shareReports".equals(s(cfg, "type"))) {
            JsonObject shared = st.view(s(cfg, "sharedViewId"));
            JsonObject info = new JsonObject();
            info.addProperty("reportId", s(cfg, "sharedViewId"));
            info.addProperty("viewType", shared == null ? "" : s(shared, "viewType"));
            info.addProperty("snapshotDFSId", "");
            c.add("sharedReportInfo", info);
        }
        if (!r.files.isEmpty()) {
            String key = r.files.keySet().iterator().next();
            String dfs = st.newId();
            st.attachments.put(dfs, r.files.get(key));
            JsonObject a = new JsonObject();
            a.addProperty("attachmentFileName", r.fileNames.get(key));
            a.addProperty("attachmentDFSId", dfs);
            a.addProperty("attachmentFileSize", Integer.toString(r.files.get(key).length));
            c.add("attachmentInfo", a);
        }
        disc.getAsJsonArray("comments").add(c);
        for (JsonElement who : collaborators(viewId)) {
            String to = Long.toString(who.getAsJsonObject().get("fromZuId").getAsLong());
            List<String> views = new ArrayList<>();
            views.add(viewId);
            // comment sub types the app reads: 1 message, 4 reply, 5 shared report, 6 attachment
            int sub = c.has("attachmentInfo") ? 6 : c.has("sharedReportInfo") ? 5 : replyTo.isEmpty() ? 1 : 4;
            st.notify(to, 5, sub, r.user, s(v, "workspaceId"), views, s(cfg, "comment"));
        }
        return Reply.ok(commentJson(c));
    }

    private JsonObject findComment(String viewId, String id) {
        JsonObject disc = st.discussionFor(viewId, false);
        for (JsonElement e : arr(disc, "comments")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private Reply deleteComment(Req r, String viewId, String id) {
        JsonObject c = findComment(viewId, id);
        if (c == null) return Reply.error(404, 7918, "Comment not found");
        JsonObject v = st.view(viewId);
        if (!s(c, "fromZuId").equals(r.user) && !isAdmin(r.user, s(v, "workspaceId"))) return Reply.error(403, 7303, "Permission denied");
        Iterator<JsonElement> it = st.discussionFor(viewId, false).getAsJsonArray("comments").iterator();
        while (it.hasNext()) {
            JsonObject x = it.next().getAsJsonObject();
            if (s(x, "id").equals(id) || s(x, "replyToCmt").equals(id)) it.remove();
        }
        return message("Comment deleted");
    }

    private Reply react(Req r, String viewId, String id) {
        JsonObject c = findComment(viewId, id);
        if (c == null) return Reply.error(404, 7918, "Comment not found");
        JsonArray likes = arr(c, "likes");
        JsonArray kept = new JsonArray();
        for (JsonElement u : likes) if (!u.getAsString().equals(r.user)) kept.add(u);
        if (!r.method.equals("DELETE")) {
            kept.add(r.user);
            List<String> views = new ArrayList<>();
            views.add(viewId);
            st.notify(s(c, "fromZuId"), 5, 3, r.user, s(st.view(viewId), "workspaceId"), views, s(c, "content"));
        }
        c.add("likes", kept);
        return Reply.ok(collaborator(r.user));
    }

    private Reply attachment(Req r) {
        JsonObject cfg = r.config();
        byte[] data = st.attachments.get(s(cfg, "dfsId"));
        if (data == null) return Reply.error(404, 7918, "Attachment not found");
        return Reply.file(data, "application/octet-stream", s(cfg, "fileName").isEmpty() ? "attachment" : s(cfg, "fileName"));
    }

    private Reply accessTime(Req r, String viewId) {
        st.commentAccess.put(viewId + ":" + r.user, System.currentTimeMillis());
        return message("Access time updated");
    }

    private Reply commentCounts(Req r) {
        JsonArray out = new JsonArray();
        for (String viewId : strings(r.config(), "viewIds")) {
            JsonObject disc = st.discussionFor(viewId, false);
            long seen = st.commentAccess.getOrDefault(viewId + ":" + r.user, 0L);
            int count = 0;
            boolean unread = false;
            for (JsonElement e : arr(disc, "comments")) {
                count++;
                JsonObject c = e.getAsJsonObject();
                if (l(c, "on") > seen && !s(c, "fromZuId").equals(r.user)) unread = true;
            }
            JsonObject o = new JsonObject();
            o.addProperty("viewId", viewId);
            o.addProperty("hasDiscussionPerm", permissions(r.user, viewId).get("discussion").getAsBoolean());
            o.addProperty("commentsCount", count);
            o.addProperty("hasUnreadComments", unread);
            o.addProperty("note", "");
            o.addProperty("lastAccessedTime", Long.toString(seen));
            out.add(o);
        }
        return Reply.ok(obj("views", out));
    }

    // ---------------------------------------------------------------- notifications
    private static int viewTypeCode(String viewType) {
        switch (viewType) {
            case "Dashboard": return 7;
            case "Pivot": return 3;
            case "SummaryView": return 4;
            case "AnalysisView": return 2;
            default: return 0;
        }
    }

    private JsonObject notificationJson(JsonObject n) {
        JsonObject o = new JsonObject();
        String from = s(n, "fromZuId");
        JsonObject ws = st.workspace(s(n, "workspaceId"));
        o.addProperty("id", s(n, "id"));
        o.addProperty("type", l(n, "type"));
        o.addProperty("subType", l(n, "subType"));
        o.addProperty("fromZuId", num(from));
        o.addProperty("fromDisplayName", st.displayName(from));
        o.addProperty("fromEmail", st.email(from));
        o.addProperty("hasContactImage", false);
        o.addProperty("dbId", s(n, "workspaceId"));
        o.addProperty("dbName", ws == null ? "" : s(ws, "workspaceName"));
        o.addProperty("wsName", ws == null ? "" : s(ws, "workspaceName"));
        o.addProperty("orgName", arr(st.org, "orgs").size() > 0 ? s(arr(st.org, "orgs").get(0).getAsJsonObject(), "orgName") : "");
        o.addProperty("zsoId", ws == null ? 0 : num(s(ws, "orgId")));
        o.addProperty("isRead", n.get("isRead").getAsBoolean());
        o.addProperty("isVisited", n.get("isVisited").getAsBoolean());
        o.addProperty("time", l(n, "time"));
        o.addProperty("subject", s(n, "subject"));
        o.addProperty("message", s(n, "message"));
        JsonArray views = new JsonArray();
        for (String vid : strings(n, "views")) {
            JsonObject v = st.view(vid);
            if (v == null) continue;
            JsonObject sv = new JsonObject();
            sv.addProperty("workspaceId", num(s(v, "workspaceId")));
            sv.addProperty("viewId", vid);
            sv.addProperty("displayName", s(v, "viewName"));
            sv.addProperty("description", s(v, "viewDesc"));
            sv.addProperty("viewType", viewTypeCode(s(v, "viewType")));
            sv.addProperty("sharedTime", l(n, "time"));
            sv.addProperty("id", vid);
            views.add(sv);
            if (views.size() == 1) {
                o.addProperty("viewName", s(v, "viewName"));
                o.addProperty("viewType", Integer.toString(viewTypeCode(s(v, "viewType"))));
                o.addProperty("objId", vid);
                o.addProperty("viewTitle", s(v, "viewName"));
                o.addProperty("OBJID", num(vid));
                o.addProperty("DBID", num(s(v, "workspaceId")));
                o.addProperty("viewid", vid);
                o.addProperty("viewtitle", s(v, "viewName"));
                o.addProperty("viewtype", Integer.toString(viewTypeCode(s(v, "viewType"))));
                o.addProperty("objIdLong", num(vid));
            }
        }
        o.add("viewsInfo", views);
        // The app's inbox item (ZDNotificationDTO) reads the same fields under its own key names.
        o.add("viewnames", views);
        o.addProperty("fromDisplayname", st.displayName(from));
        o.addProperty("fromZUid", num(from));
        o.addProperty("dbid", s(n, "workspaceId"));
        o.addProperty("dbIdLong", num(s(n, "workspaceId")));
        o.addProperty("dbname", o.get("dbName").getAsString());
        o.addProperty("wsname", o.get("wsName").getAsString());
        o.addProperty("orgname", o.get("orgName").getAsString());
        o.addProperty("zsoid", o.get("zsoId").getAsLong());
        o.addProperty("subtype", l(n, "subType"));
        return o;
    }

    private List<JsonObject> mine(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.notifications) if (s(n, "toZuId").equals(user)) out.add(n);
        out.sort(Comparator.comparingLong((JsonObject n) -> l(n, "time")).reversed());
        return out;
    }

    private Reply notifications(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject n : mine(r.user)) a.add(notificationJson(n));
        JsonObject d = new JsonObject();
        d.add("preferences", st.prefs(r.user));
        d.add("notifications", a);
        return Reply.ok(d);
    }

    private Reply markAllRead(Req r) {
        for (JsonObject n : mine(r.user)) n.addProperty("isRead", true);
        return message("Marked as read");
    }

    /** Every id listed under notificationIds (or notificationMeta.id) anywhere in the config. */
    private static void ids(JsonElement e, Set<String> out) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) ids(x, out);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            if (f.getKey().equals("notificationIds") && f.getValue().isJsonArray()) for (JsonElement x : f.getValue().getAsJsonArray()) out.add(x.getAsString());
            else if (f.getKey().equals("notificationMeta") && f.getValue().isJsonObject() && f.getValue().getAsJsonObject().has("id")) out.add(s(f.getValue().getAsJsonObject(), "id"));
            else ids(f.getValue(), out);
        }
    }

    private Reply markVisited(Req r) {
        Set<String> ids = new HashSet<>();
        ids(r.config(), ids);
        for (JsonObject n : mine(r.user)) {
            if (ids.contains(s(n, "id"))) {
                n.addProperty("isVisited", true);
                n.addProperty("isRead", true);
            }
        }
        return message("Marked as visited");
    }

    private Reply preferences(Req r) {
        JsonObject cfg = r.config();
        JsonObject p = st.prefs(r.user);
        String[][] keys = {{"share", "SHARE"}, {"groups", "GROUPS"}, {"discussions", "DISCUSSIONS"}, {"scheduleSuccess", "SCHEDULESUCCESS"}, {"scheduleFail", "SCHEDULEFAIL"}, {"accountActions", "ACCOUNTACTIONS"}, {"integrationActions", "INTEGRATIONACTIONS"}};
        for (String[] k : keys) if (cfg.has(k[0])) p.addProperty(k[1], cfg.get(k[0]).getAsBoolean());
        return Reply.ok(obj("preferences", p));
    }

    private Reply deleteNotifications(Req r) {
        Set<String> ids = new HashSet<>();
        ids(r.config(), ids);
        st.notifications.removeIf(n -> s(n, "toZuId").equals(r.user) && ids.contains(s(n, "id")));
        return message("Notifications deleted");
    }

    private Reply device(Req r) {
        JsonObject cfg = r.config();
        if (r.method.equals("GET")) return rootAndData(obj("installationId", "local-" + r.user));
        if (r.method.equals("DELETE")) {
            st.devices.removeIf(d -> s(d, "zuid").equals(r.user) && (!cfg.has("insId") || s(d, "insId").equals(s(cfg, "insId"))));
            return message("Device unregistered");
        }
        JsonObject d = cfg.deepCopy();
        d.addProperty("zuid", r.user);
        d.addProperty("userKey", st.newId());
        st.devices.add(d);
        return rootAndData(obj("userKey", s(d, "userKey")));
    }

    // ---------------------------------------------------------------- share and publish
    private Set<String> recipients(JsonObject cfg) {
        Set<String> to = new java.util.LinkedHashSet<>();
        for (String email : strings(cfg, "emailIds")) {
            JsonObject u = st.userByEmail(email);
            if (u != null) to.add(s(u, "zuid"));
        }
        for (String g : strings(cfg, "groupIds")) {
            for (JsonElement e : arr(st.org, "groups")) if (s(e.getAsJsonObject(), "id").equals(g)) for (JsonElement m : arr(e.getAsJsonObject(), "members")) to.add(m.getAsString());
        }
        return to;
    }

    private Reply share(Req r, String wsId) {
        if (!isAdmin(r.user, wsId)) return Reply.error(403, 7303, "Permission denied");
        JsonObject cfg = r.config();
        List<String> views = strings(cfg, "viewIds");
        Set<String> to = recipients(cfg);
        for (String v : views) st.shares.removeIf(sh -> s(sh, "viewId").equals(v) && to.contains(s(sh, "sharedToZuId")));
        if (!r.method.equals("DELETE")) {
            JsonObject perms = cfg.has("permissions") && cfg.get("permissions").isJsonObject() ? cfg.getAsJsonObject("permissions") : obj("read", "true");
            for (String v : views) {
                for (String u : to) {
                    JsonObject sh = new JsonObject();
                    sh.addProperty("viewId", v);
                    sh.addProperty("workspaceId", wsId);
                    sh.addProperty("sharedToZuId", u);
                    sh.addProperty("sharedBy", r.user);
                    sh.addProperty("sharedTime", System.currentTimeMillis());
                    sh.add("permissions", perms);
                    st.shares.add(sh);
                }
            }
            for (String u : to) st.notify(u, 1, -1, r.user, wsId, views, null);
        }
        return message(!r.method.equals("DELETE") ? "Shared" : "Share removed");
    }

    private Reply sharedDetails(Req r, String wsId) {
        JsonArray out = new JsonArray();
        List<String> views = strings(r.config(), "viewIds");
        if (views.isEmpty()) for (JsonObject v : st.viewsIn(wsId, r.user)) views.add(s(v, "viewId"));
        for (String v : views) {
            JsonArray infos = new JsonArray();
            for (JsonObject sh : st.shares) {
                if (!s(sh, "viewId").equals(v)) continue;
                JsonObject i = new JsonObject();
                i.addProperty("sharedTo", st.email(s(sh, "sharedToZuId")));
                i.addProperty("sharedBy", st.email(s(sh, "sharedBy")));
                i.addProperty("sharedToZuId", s(sh, "sharedToZuId"));
                i.addProperty("sharedToGroupId", "");
                i.add("permissions", permissions(s(sh, "sharedToZuId"), v));
                i.addProperty("isGroupShare", false);
                infos.add(i);
            }
            JsonObject d = new JsonObject();
            d.addProperty("viewId", v);
            d.add("shareInfo", infos);
            d.add("sharedInfos", shareDataOf(v));
            out.add(d);
        }
        return rootAndData(obj("sharedDetails", out));
    }

    /**
     * The view's shares in the form the older share screen reads them (ShareViewPresenter decodes sharedDetails as
     * ShareViewDetailsResponse, whose sharedInfos are ShareData): the user's zuid as sharedId, the mail id as userId
     * (its removal sends userIds as emailIds), name, email and the user's permissions on the view.
     */
    private JsonArray shareDataOf(String viewId) {
        JsonArray out = new JsonArray();
        for (JsonObject sh : st.shares) {
            if (!s(sh, "viewId").equals(viewId)) continue;
            JsonObject i = new JsonObject();
            i.addProperty("sharedId", s(sh, "sharedToZuId"));
            i.addProperty("userId", st.email(s(sh, "sharedToZuId")));
            i.addProperty("name", st.displayName(s(sh, "sharedToZuId")));
            i.addProperty("email", st.email(s(sh, "sharedToZuId")));
            i.add("permissions", permissions(s(sh, "sharedToZuId"), viewId));
            out.add(i);
        }
        return out;
    }

    /**
     * An answer with its keys both at the root and under data: the older share screen's client
     * (ShareViewPresenter) and the push registrar read them at the root, zdcore's ShareAPI under data.
     */
    private static Reply rootAndData(JsonObject d) {
        JsonObject body = d.deepCopy();
        body.addProperty("status", "success");
        body.add("data", d);
        return Reply.json(200, body);
    }

    private Reply viewDetails(Req r, String wsId) {
        JsonArray details = new JsonArray();
        for (String id : strings(r.config(), "viewIds")) {
            JsonObject v = st.view(id);
            if (v != null) details.add(viewJson(v, r.user));
        }
        JsonObject d = new JsonObject();
        d.addProperty("isWorkspaceAdmin", isAdmin(r.user, wsId));
        d.addProperty("mailSubject", st.displayName(r.user) + " has shared views with you");
        d.addProperty("mailMessage", "");
        d.addProperty("accessURL", link(r, "workspace/" + wsId));
        d.add("viewDetails", details);
        return rootAndData(d);
    }

    private Reply updateShare(Req r, String wsId, String viewId) {
        if (!isAdmin(r.user, wsId)) return Reply.error(403, 7303, "Permission denied");
        JsonObject cfg = r.config();
        Set<String> to = recipients(cfg);
        for (JsonObject sh : st.shares) {
            if (s(sh, "viewId").equals(viewId) && (to.isEmpty() || to.contains(s(sh, "sharedToZuId"))) && cfg.has("permissions")) sh.add("permissions", cfg.get("permissions"));
        }
        return message("Permissions updated");
    }

    private Reply contacts(Req r, String wsId) {
        JsonArray shared = new JsonArray(), org = new JsonArray(), groups = new JsonArray();
        Set<String> sharedTo = new HashSet<>();
        for (JsonObject sh : st.shares) if (s(sh, "workspaceId").equals(wsId)) sharedTo.add(s(sh, "sharedToZuId"));
        for (JsonObject u : st.users()) {
            if (s(u, "zuid").equals(r.user)) continue;
            JsonObject c = new JsonObject();
            c.addProperty("name", s(u, "displayname"));
            c.addProperty("id", s(u, "email"));
            c.addProperty("zuid", s(u, "zuid"));
            (sharedTo.contains(s(u, "zuid")) ? shared : org).add(c);
        }
        for (JsonElement e : arr(st.org, "groups")) {
            JsonObject c = new JsonObject();
            c.addProperty("name", s(e.getAsJsonObject(), "name"));
            c.addProperty("id", s(e.getAsJsonObject(), "id"));
            c.addProperty("zuid", "");
            groups.add(c);
        }
        JsonObject list = new JsonObject();
        list.add("sharedContacts", shared);
        list.add("groups", groups);
        list.add("onpremiseContacts", org);
        return rootAndData(obj("contacts", list));
    }

    private Reply groups(String id) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(st.org, "groups")) {
            JsonObject g = e.getAsJsonObject();
            if (id != null && !s(g, "id").equals(id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("groupId", s(g, "id"));
            o.addProperty("groupName", s(g, "name"));
            o.addProperty("groupDesc", "");
            JsonArray members = new JsonArray();
            for (JsonElement m : arr(g, "members")) members.add(collaborator(m.getAsString()));
            o.add("groupMembers", members);
            if (id != null) return Reply.ok(obj("groupDetails", o));
            a.add(o);
        }
        return id == null ? Reply.ok(obj("groups", a)) : Reply.error(404, 7918, "Group not found");
    }

    /**
     * A view's private or public link: POST makes it (with the CONFIG's password, expiry and permissions), PUT
     * changes those options on the link it has (removePassword/removeExpiryDate drop them; regenerateKey gives a new
     * key), GET answers it and DELETE removes it. The link's keys stand at the root and under data (rootAndData).
     */
    private Reply publish(Req r, String viewId, String kind) {
        String key = viewId + ":" + kind;
        JsonObject view = st.view(viewId);
        if (view == null) return Reply.error(404, 7104, "View not found");
        if (!r.method.equals("GET") && !isAdmin(r.user, s(view, "workspaceId"))) return Reply.error(403, 7303, "Permission denied");
        if (r.method.equals("DELETE")) {
            st.publishLinks.remove(key);
            return message("Link removed");
        }
        JsonObject link = st.publishLinks.get(key);
        if (r.method.equals("GET")) return rootAndData(link != null ? link : obj(kind, ""));
        JsonObject cfg = r.config();
        if (link == null || !r.method.equals("PUT") || cfg.has("regenerateKey")) {
            JsonObject made = new JsonObject();
            made.addProperty(kind, link(r, (kind.equals("publicUrl") ? "open-view/" : "private/") + viewId + "?key=" + st.newId()));
            if (link != null) for (Map.Entry<String, JsonElement> e : link.entrySet()) if (!e.getKey().equals(kind)) made.add(e.getKey(), e.getValue());
            link = made;
        }
        for (Map.Entry<String, JsonElement> e : cfg.entrySet()) link.add(e.getKey(), e.getValue());
        if (cfg.has("removePassword")) link.remove("password");
        if (cfg.has("removeExpiryDate")) link.remove("expiryDate");
        st.publishLinks.put(key, link);
        return rootAndData(link);
    }

    /**
     * The view's publish configuration as the share screen reads it (ShareURLPublishConfig): the private link's state
     * (made or not, its password and expiry date, "-1" when unset), the public link's (its permission level, listed or
     * not, the workspace's organisation) and the embed options the app last sent with PUT (until then an 800 x 600 embed).
     */
    private Reply publishConfig(Req r, String viewId) {
        JsonObject view = st.view(viewId);
        if (view == null) return Reply.error(404, 7104, "View not found");
        String key = viewId + ":config";
        if (!r.method.equals("GET")) {
            if (!isAdmin(r.user, s(view, "workspaceId"))) return Reply.error(403, 7303, "Permission denied");
            st.publishLinks.put(key, r.config());
        }
        // A view not yet configured embeds at 800 x 600 with its title and legend on the right, without refresh.
        JsonObject publish = new JsonObject();
        publish.addProperty("includeTitle", true);
        publish.addProperty("isInteractive", true);
        publish.addProperty("legendPosition", "RIGHT");
        publish.addProperty("width", 800);
        publish.addProperty("height", 600);
        publish.addProperty("autoRefresh", -1);
        for (Map.Entry<String, JsonElement> e : st.publishLinks.getOrDefault(key, new JsonObject()).entrySet()) publish.add(e.getKey(), e.getValue());
        JsonObject priv = st.publishLinks.getOrDefault(viewId + ":privateUrl", new JsonObject());
        JsonObject pub = st.publishLinks.getOrDefault(viewId + ":publicUrl", new JsonObject());
        JsonObject privateLink = new JsonObject();
        privateLink.addProperty("isPrivate", priv.has("privateUrl"));
        privateLink.addProperty("isExpired", false);
        privateLink.addProperty("password", priv.has("password") ? s(priv, "password") : "-1");
        privateLink.addProperty("expiryDate", priv.has("expiryDate") ? s(priv, "expiryDate") : "-1");
        JsonObject ws = st.workspace(s(view, "workspaceId"));
        String orgName = "";
        for (JsonElement o : arr(st.org, "orgs")) if (ws != null && s(o.getAsJsonObject(), "orgId").equals(s(ws, "orgId"))) orgName = s(o.getAsJsonObject(), "orgName");
        JsonObject publicView = new JsonObject();
        publicView.addProperty("publicPermLevel", pub.has("publicPermLevel") ? l(pub, "publicPermLevel") : 0);
        publicView.addProperty("isListed", publish.has("isListed") && publish.get("isListed").getAsBoolean());
        publicView.addProperty("orgName", orgName);
        publicView.addProperty("businessOrgName", "");
        publicView.addProperty("isOrgPublicAllowed", true);
        publicView.addProperty("isBussOrgPublicAllowed", false);
        JsonObject d = new JsonObject();
        d.add("privateLinkConfig", privateLink);
        d.add("publicViewConfig", publicView);
        d.add("publishConfig", publish);
        return Reply.ok(d);
    }

    // ---------------------------------------------------------------- sample gallery
    /** The gallery's catalogue: each sample workspace (one the data gives a department), as the workspace list gives it, with its views. */
    private Reply samples(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject ws : st.workspaces) {
            if (s(ws, "department").isEmpty()) continue;
            JsonObject j = wsJson(ws, r.user);
            JsonArray views = new JsonArray();
            for (JsonObject v : st.allViews()) if (s(v, "workspaceId").equals(s(ws, "workspaceId"))) views.add(viewJson(v, r.user));
            j.add("viewList", views);
            list.add(j);
        }
        return Reply.ok(list);
    }

    // ---------------------------------------------------------------- analytics SDK's update service
    /** The in-app update section that a test set (PUT /apptics/updates/appupdate), or null: no update is offered. */
    private JsonObject appUpdate;

    /** The update service's answer in its own envelope ({"result":"success","data":{module key: section}}). */
    private Reply appticsUpdates() {
        JsonObject data = new JsonObject();
        if (appUpdate != null) data.add("appupdate", appUpdate);
        JsonObject o = obj("result", "success");
        o.add("data", data);
        return Reply.json(200, o);
    }

    private Reply setAppUpdate(Req r) {
        appUpdate = JsonParser.parseString(r.body).getAsJsonObject();
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- feedback upload
    private Reply feedback(Req r) throws Exception {
        JsonObject rec = new JsonObject();
        String id = st.newId();
        rec.addProperty("feedbackId", id);
        rec.addProperty("zuid", r.user);
        rec.addProperty("time", System.currentTimeMillis());
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) fields.addProperty(e.getKey(), e.getValue());
        rec.add("fields", fields);
        if (!r.body.isEmpty()) rec.add("body", r.body.trim().startsWith("{") ? JsonParser.parseString(r.body) : new com.google.gson.JsonPrimitive(r.body));
        JsonArray files = new JsonArray();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String name = "feedback-" + id + "-" + r.fileNames.get(f.getKey()).replaceAll("[^A-Za-z0-9._-]+", "_");
            Files.write(st.outDir.resolve(name), f.getValue());
            files.add(name);
        }
        rec.add("attachments", files);
        Files.write(st.outDir.resolve("feedback-" + id + ".json"), LocalDataServer.GSON.toJson(rec).getBytes(StandardCharsets.UTF_8));
        return Reply.ok(obj("feedbackId", id));
    }
}
