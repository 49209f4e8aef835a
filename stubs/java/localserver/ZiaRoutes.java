/*
 * Test/run stand-in: part of a small local HTTP server that stands in for the app's remote data host.
 * Not shipped in the app.
 *
 * ZiaRoutes answers the Ask Zia requests (the app's /zia/workspaces/{ws}/... and /workspace/{ws}/askZia/... calls,
 * and the older Ask Zia SDK's /analyticsapi/... and /mobileview/... ones) from the DataStore: "open", "list" or "show"
 * questions are answered with the views they name (or all dashboards or views); any other question is read as
 * "<measure> by <column>" over one of the workspace's tables (words such as "average", "count", "pie" or "line"
 * pick the aggregate and the chart), and the answer is that chart, computed by the ReportEngine from the table's rows.
 * Answers are kept by their key, so that one can be saved as a report or added to a dashboard (both kept in the store).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import localserver.LocalDataServer.Reply;
import localserver.LocalDataServer.Req;
import localserver.LocalDataServer.Router;

import static localserver.DataStore.arr;
import static localserver.DataStore.s;

final class ZiaRoutes {
    private final DataStore st;
    private final ReportEngine engine;
    /** answer key -> the ad-hoc report the answer was computed from (workspaceId, source, viewName, chart) */
    private final Map<String, JsonObject> answers = new HashMap<>();
    /** feedback the app sent, in order */
    final List<JsonObject> feedback = new ArrayList<>();

    ZiaRoutes(DataStore store, ReportEngine engine) {
        this.st = store;
        this.engine = engine;
    }

    void register(Router o) {
        o.on("GET", "/zia/workspaces/{ws}/queries", (r, v) -> Reply.json(200, queries(v.get("ws"))));
        o.on("POST", "/zia/workspaces/{ws}/suggestions", (r, v) -> Reply.json(200, suggestions(r, v.get("ws"))));
        o.on("POST", "/zia/workspaces/{ws}/reports", (r, v) -> Reply.json(200, answer(r, v.get("ws"), text(r.config().getAsJsonObject("nlpText")))));
        o.on("POST", "/zia/workspaces/{ws}/feedback", (r, v) -> keepFeedback(r));
        o.on("GET", "/workspace/{ws}/zia/getReportResponse", (r, v) -> reportResponse(r.param("OBJKEY")));
        o.on("POST", "/workspace/{ws}/askZia/saveReport", (r, v) -> save(r, v.get("ws"), null));
        o.on("POST", "/workspace/{ws}/askZia/addToDashboard", (r, v) -> save(r, v.get("ws"), s(r.config(), "dashboardId")));
        // the older Ask Zia SDK (on the analytics host, without the /zd prefix)
        o.on("GET,POST", "/analyticsapi/workspace/{ws}/askZiaResponse", (r, v) -> Reply.json(200, legacyAnswer(r, v.get("ws"), r.param("NLPTEXT"))));
        o.on("GET,POST", "/zia/reportsnlp/querysuggestions", (r, v) -> Reply.json(200, queries(r.param("DBID"))));
        o.on("GET,POST", "/mobileview/reportsnlp/getsuggestions", (r, v) -> Reply.json(200, legacySuggestions(r)));
        o.on("GET,POST", "/mobileview/reportsnlp/createreport", (r, v) -> Reply.json(200, legacyAnswer(r, r.param("DBID"), r.param("NLPTEXT"))));
        o.on("GET,POST", "/analyticsapi/workspace/{ws}/askZia/saveReport", (r, v) -> save(r, v.get("ws"), null));
        o.on("GET,POST", "/analyticsapi/workspace/{ws}/askZia/addToDashboard", (r, v) -> save(r, v.get("ws"), s(r.config(), "dashboardId")));
        o.on("POST", "/mobileview/askzia/feedback", (r, v) -> keepFeedback(r));
    }

    // ---------------------------------------------------------------- questions
    /** The query text of an NLP query object (eq), or of a plain text. */
    private static String text(JsonObject nlp) {
        return nlp == null ? "" : s(nlp, "eq");
    }

    private List<JsonObject> tablesOf(String ws) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.tables) if (s(t, "workspaceId").equals(ws) && !st.trash.containsKey(s(t, "viewId"))) out.add(t);
        return out;
    }

    private static boolean numeric(JsonObject column) {
        String type = s(column, "type");
        return type.equals("NUMBER") || type.equals("CURRENCY") || type.equals("DECIMAL") || type.equals("PERCENT");
    }

    /** The ad-hoc chart report the question asks for over the workspace's tables; null when it names no column. */
    private JsonObject read(String ws, String question) {
        String q = question.toLowerCase(Locale.ROOT);
        JsonObject best = null;
        String measure = null, by = null;
        int bestHits = 0;
        for (JsonObject t : tablesOf(ws)) {
            String m = null, x = null;
            int hits = 0;
            for (JsonElement c : arr(t, "columns")) {
                JsonObject col = c.getAsJsonObject();
                if (!q.contains(s(col, "name").toLowerCase(Locale.ROOT))) continue;
                hits++;
                if (numeric(col) && m == null) m = s(col, "name");
                else if (!numeric(col) && x == null) x = s(col, "name");
            }
            if (hits > bestHits) {
                bestHits = hits;
                best = t;
                measure = m;
                by = x;
            }
        }
        if (best == null) return null;
        for (JsonElement c : arr(best, "columns")) {
            JsonObject col = c.getAsJsonObject();
            if (measure == null && numeric(col)) measure = s(col, "name");
            if (by == null && !numeric(col)) by = s(col, "name");
        }
        String op = q.contains("average") || q.contains("avg") ? "avg" : q.contains("count") || q.contains("how many") ? "count"
                : q.contains("max") ? "max" : q.contains("min") ? "min" : "sum";
        if (measure == null && !op.equals("count")) return null;
        JsonObject y = new JsonObject();
        y.addProperty("column", measure == null ? by : measure);
        y.addProperty("op", op);
        JsonArray ys = new JsonArray();
        ys.add(y);
        JsonObject chart = new JsonObject();
        chart.addProperty("type", q.contains("pie") ? "PIE" : q.contains("line") || q.contains("trend") ? "LINE" : "BAR");
        chart.addProperty("subType", "DEF");
        chart.addProperty("x", by);
        chart.add("y", ys);
        JsonObject rep = new JsonObject();
        rep.addProperty("workspaceId", ws);
        rep.addProperty("source", s(best, "viewId"));
        rep.addProperty("viewName", ReportEngine.measureName(y) + " by " + by);
        rep.addProperty("viewType", "AnalysisView");
        rep.add("chart", chart);
        return rep;
    }

    /** A report's answer in the shape the chart renderer reads (the report data call's entry, with its chartdata). */
    private JsonObject element(JsonObject rep) {
        JsonObject table = st.table(s(rep, "source"));
        List<List<Object>> res = engine.result(rep, table, Collections.emptyList(), null);
        JsonObject chart = rep.getAsJsonObject("chart");
        JsonObject e = new JsonObject();
        e.addProperty("viewType", "AnalysisView");
        e.addProperty("type", "AnalysisView");
        e.addProperty("chartType", s(chart, "type"));
        e.addProperty("graphType", s(chart, "type"));
        e.addProperty("graphSubType", s(chart, "subType"));
        e.addProperty("databaseId", s(rep, "workspaceId"));
        e.addProperty("originTableName", s(table, "viewName"));
        e.addProperty("name", s(rep, "viewName"));
        e.addProperty("viewName", s(rep, "viewName"));
        e.addProperty("title", s(rep, "viewName"));
        e.add("chartdata", engine.chartJson(rep, table, res, null));
        // the columns the chart was built from, as the chart info dialog lists them
        JsonObject columns = new JsonObject();
        JsonArray x = new JsonArray();
        x.add(s(chart, "x"));
        JsonArray y = new JsonArray();
        for (JsonElement m : arr(chart, "y")) y.add(ReportEngine.measureName(m.getAsJsonObject()));
        columns.add("xaxis", x);
        columns.add("yaxis", y);
        e.add("reportdesc", Routes.obj("columns", columns));
        return e;
    }

    /** The kind (the app's view-type names) of a view type of the store. */
    private static String kind(String viewType) {
        switch (viewType) {
            case "Dashboard": return "DASHBOARDS";
            case "Table": return "TABLE";
            case "SummaryView": return "SUMMARY_VIEW";
            case "Pivot": return "PIVOT";
            default: return "REPORT";
        }
    }

    /**
     * "open ...", "list ..." or "show ...": the views of the workspace the user may see that the question names, or
     * with no name, all its dashboards ("dashboards") or all its views ("views"); null for any other question.
     */
    private JsonObject views(Req r, String ws, String question) {
        String q = question.toLowerCase(Locale.ROOT).trim();
        if (!q.matches("^(open|list|show)\\b.*")) return null;
        List<JsonObject> all = st.viewsIn(ws, r.user), named = new ArrayList<>();
        for (JsonObject v : all) if (q.contains(s(v, "viewName").toLowerCase(Locale.ROOT))) named.add(v);
        if (named.isEmpty() && !q.contains("dashboards") && !q.contains("views")) return null;
        if (named.isEmpty()) for (JsonObject v : all) if (q.contains("views") || s(v, "viewType").equals("Dashboard")) named.add(v);
        JsonArray list = new JsonArray();
        for (JsonObject v : named) {
            JsonObject item = new JsonObject();
            item.addProperty("id", s(v, "viewId"));
            item.addProperty("title", s(v, "viewName"));
            item.addProperty("type", kind(s(v, "viewType")));
            list.add(item);
        }
        JsonObject output = new JsonObject();
        output.addProperty("action", named.size() == 1 ? "OPEN" : "LIST");
        output.add("state", new JsonObject());
        output.addProperty("workspaceId", ws);
        output.addProperty("inlineMsg", named.size() + " views");
        output.add("extractedParams", Routes.obj("finalValues", Routes.obj("viewList", list)));
        JsonObject conv = new JsonObject();
        conv.addProperty("input", question);
        conv.addProperty("skillType", "ACTIONS");
        conv.add("qd", new JsonObject());
        conv.add("output", output);
        return conv;
    }

    /** The answer to a question: the views it asks for, or the chart computed for it, under a key the save calls name. */
    private JsonObject answer(Req r, String ws, String question) {
        JsonObject out = new JsonObject();
        out.addProperty("eq", question);
        out.addProperty("sugaf", question);
        JsonArray reports = new JsonArray();
        JsonObject conv = views(r, ws, question);
        if (conv != null) {
            out.add("convResponse", conv);
            out.add("reports", reports);
            return out;
        }
        JsonObject rep = read(ws, question);
        if (rep != null) {
            String key = "zia-" + st.newId();
            answers.put(key, rep);
            JsonObject e = element(rep);
            e.addProperty("objKey", key);
            reports.add(e);
            out.addProperty("objKey", key);
            out.addProperty("markdownResponse", s(rep, "viewName"));
        }
        out.add("reports", reports);
        return out;
    }

    /**
     * The older SDK's answer (ASKZIAOutput): a chart (category 3) under its key, with the columns it was built from
     * (viewInformation.axiscolumns) and the query as read; or a plain reply (category 4) when the question names no
     * column.
     */
    private JsonObject legacyAnswer(Req r, String ws, String nlpText) {
        JsonObject nlp = ReportEngine.json(nlpText);
        String question = nlp.size() > 0 ? text(nlp) : nlpText == null ? "" : nlpText;
        JsonObject rep = read(ws, question);
        JsonObject info = new JsonObject();
        JsonObject out = new JsonObject();
        if (rep == null) {
            out.addProperty("category", 4);
            info.add("chitChatOutput", Routes.obj("chitchat_html_output", "<p>No column of the workspace matches \"" + question + "\"</p>"));
        } else {
            String key = "zia-" + st.newId();
            answers.put(key, rep);
            out.addProperty("category", 3);
            info.add("chartOutput", Routes.obj(key, element(rep).toString()));
            JsonObject chart = rep.getAsJsonObject("chart");
            JsonArray axes = new JsonArray();
            JsonObject x = new JsonObject();
            x.addProperty("type", "xaxis");
            x.addProperty("columnname", s(chart, "x"));
            x.addProperty("tablename", s(st.table(s(rep, "source")), "viewName"));
            axes.add(x);
            for (JsonElement m : arr(chart, "y")) {
                JsonObject y = new JsonObject();
                y.addProperty("type", "yaxis");
                y.addProperty("columnname", s(m.getAsJsonObject(), "column"));
                y.addProperty("operation", s(m.getAsJsonObject(), "op"));
                y.addProperty("tablename", x.get("tablename").getAsString());
                axes.add(y);
            }
            info.add("viewInformation", Routes.obj("axiscolumns", axes));
            info.addProperty("interpretedQuery", s(rep, "viewName"));
        }
        out.add("visualizationInformation", info);
        return Routes.obj("ASKZIAOutput", out);
    }

    private Reply reportResponse(String key) {
        JsonObject rep = key == null ? null : answers.get(key);
        if (rep == null) return Reply.error(404, 7106, "No Ask Zia answer " + key);
        return Reply.json(200, element(rep));
    }

    // ---------------------------------------------------------------- suggestions
    /** One suggestion a measure by a column of each of the workspace's tables. */
    private List<String> suggested(String ws) {
        List<String> out = new ArrayList<>();
        for (JsonObject t : tablesOf(ws)) {
            List<String> measures = new ArrayList<>(), columns = new ArrayList<>();
            for (JsonElement c : arr(t, "columns")) (numeric(c.getAsJsonObject()) ? measures : columns).add(s(c.getAsJsonObject(), "name"));
            for (String m : measures) for (String c : columns) out.add(m + " by " + c);
        }
        return out;
    }

    private static JsonObject query(String text) {
        JsonObject token = new JsonObject();
        token.addProperty("text", text);
        JsonArray eqt = new JsonArray();
        eqt.add(token);
        JsonObject q = new JsonObject();
        q.add("eqt", eqt);
        q.addProperty("eq", text);
        q.addProperty("sugaf", text);
        return q;
    }

    private JsonObject queries(String ws) {
        JsonArray list = new JsonArray();
        for (String s : suggested(ws)) {
            JsonObject item = new JsonObject();
            item.addProperty("query", s);
            item.addProperty("queryhtml", s);
            item.add("queryjson", query(s));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("querysuggestion", list);
        out.add("recentsuggestion", new JsonArray());
        return out;
    }

    /** Completions of what is typed so far: the suggestions that start with it (any case). */
    private JsonObject suggestions(Req r, String ws) {
        JsonObject tokens = r.config().has("tokens") && r.config().get("tokens").isJsonObject() ? r.config().getAsJsonObject("tokens") : new JsonObject();
        String typed = tokens.size() > 0 ? text(tokens) : String.valueOf(r.param("TEXT") == null ? "" : r.param("TEXT"));
        JsonArray pc = new JsonArray();
        for (String s : suggested(ws)) if (s.toLowerCase(Locale.ROOT).startsWith(typed.trim().toLowerCase(Locale.ROOT))) pc.add(s);
        JsonObject out = new JsonObject();
        out.addProperty("eq", typed);
        out.addProperty("sugaf", typed);
        out.add("pc", pc);
        return out;
    }

    /** The older SDK's completions (sug: one topic of suggested queries, pc, with their info, sil) of ZOHO_TOKENS' eq. */
    private JsonObject legacySuggestions(Req r) {
        String typed = s(ReportEngine.json(r.param("ZOHO_TOKENS")), "eq").trim().toLowerCase(Locale.ROOT);
        JsonArray queries = new JsonArray(), info = new JsonArray();
        for (String q : suggested(r.param("DBID"))) {
            if (!q.toLowerCase(Locale.ROOT).startsWith(typed)) continue;
            queries.add(q);
            info.add(new JsonArray());
        }
        JsonArray pc = new JsonArray();
        pc.add("query");
        JsonObject sug = new JsonObject();
        sug.addProperty("sugaf", "");
        sug.add("tc", new JsonObject());
        sug.add("pc", pc);
        sug.add("suglt", Routes.obj("query", queries));
        sug.add("sil", Routes.obj("query", info));
        JsonObject out = new JsonObject();
        out.addProperty("sugaf", "");
        out.add("sug", sug);
        return out;
    }

    private Reply keepFeedback(Req r) {
        JsonObject f = r.config();
        f.addProperty("user", r.user);
        feedback.add(f);
        return Reply.ok(new JsonObject());
    }

    // ---------------------------------------------------------------- save
    /**
     * Saves an answer (CONFIG objKey) as a report of the workspace, in the folder and under the title CONFIG names;
     * with a dashboard, also adds it to that dashboard (to the tab named, else its first), below its last item (CONFIG objId
     * adds a saved one).
     */
    private Reply save(Req r, String ws, String dashboardId) {
        JsonObject c = r.config();
        JsonObject dash = dashboardId == null || dashboardId.isEmpty() ? null : st.dashboard(dashboardId);
        if (dashboardId != null && dash == null) return Reply.error(404, 7104, "Dashboard not found");
        JsonObject saved;
        if (c.has("objId")) {
            saved = st.report(s(c, "objId"));
            if (saved == null) return Reply.error(404, 7106, "Report not found");
        } else {
            JsonObject answer = answers.get(s(c, "objKey"));
            if (answer == null) return Reply.error(404, 7106, "No Ask Zia answer " + s(c, "objKey"));
            String title = s(c, "title").trim().isEmpty() ? s(answer, "viewName") : s(c, "title").trim();
            for (JsonObject v : st.allViews())
                if (s(v, "workspaceId").equals(ws) && s(v, "viewName").equalsIgnoreCase(title)) return Reply.error(400, 7111, "A view named " + title + " exists");
            String folder = c.has("folderid") ? s(c, "folderid") : s(c, "folderId");
            saved = answer.deepCopy();
            saved.addProperty("viewId", st.newId());
            for (JsonObject f : st.folders) if (folder.isEmpty() && s(f, "workspaceId").equals(ws) && f.get("isDefault").getAsBoolean()) folder = s(f, "folderId");
            saved.addProperty("folderId", folder);
            saved.addProperty("viewName", title);
            saved.addProperty("viewDesc", s(c, "description"));
            saved.addProperty("createdBy", st.email(r.user));
            saved.addProperty("createdTime", System.currentTimeMillis());
            saved.addProperty("lastModifiedTime", System.currentTimeMillis());
            st.reports.add(saved);
        }
        if (dash != null) {
            // the tab named, else the dashboard's first
            JsonObject tab = arr(dash, "tabs").get(0).getAsJsonObject();
            for (JsonElement t : arr(dash, "tabs")) if (s(t.getAsJsonObject(), "tabId").equals(dashboardId)) tab = t.getAsJsonObject();
            int y = 0;
            for (JsonElement i : arr(tab, "items")) y = Math.max(y, i.getAsJsonObject().get("y").getAsInt() + i.getAsJsonObject().get("height").getAsInt());
            JsonObject item = new JsonObject();
            item.addProperty("configId", st.newId());
            item.addProperty("viewId", s(saved, "viewId"));
            item.addProperty("x", 0);
            item.addProperty("y", y);
            item.addProperty("width", 12);
            item.addProperty("height", 6);
            tab.getAsJsonArray("items").add(item);
        }
        return Reply.ok(Routes.obj("viewId", s(saved, "viewId")));
    }
}
