/*
 * Test/run stand-in: part of a small local HTTP server that stands in for the app's remote data host.
 * Not shipped in the app.
 *
 * ReportEngine computes report answers from the data files' table rows: it applies the filters and the
 * drill path the app sends, groups the rows by each report's axes, aggregates the measures and writes
 * the result in the shapes the app's report, filter, drill and underlying-data callers read.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static localserver.DataStore.arr;
import static localserver.DataStore.s;

final class ReportEngine {
    /** Rows a table page holds: the app's table asks for pages of 200 (ZDTableReportState.fetchTableMoreData). */
    static final int PAGE = 200;
    /** The server's default solid colour palette (no workspace of stubs/data sets one). */
    static final String PALETTE = "#4E79A7,#F28E2B,#E15759,#76B7B2,#59A14F,#EDC948,#B07AA1,#FF9DA7";
    private final DataStore store;

    ReportEngine(DataStore store) {
        this.store = store;
    }

    // ---------- columns and values ----------
    static int col(JsonObject table, String name) {
        JsonArray cols = arr(table, "columns");
        for (int i = 0; i < cols.size(); i++) {
            JsonObject c = cols.get(i).getAsJsonObject();
            if (s(c, "name").equalsIgnoreCase(name) || s(c, "columnId").equals(name)) return i;
        }
        return -1;
    }

    static JsonObject colDef(JsonObject table, int i) {
        return arr(table, "columns").get(i).getAsJsonObject();
    }

    static String type(JsonObject table, int i) {
        return s(colDef(table, i), "type");
    }

    static String raw(JsonArray row, int i) {
        JsonElement e = i >= 0 && i < row.size() ? row.get(i) : JsonNull.INSTANCE;
        return e.isJsonNull() ? "" : e.getAsString();
    }

    static Double number(String v) {
        try {
            return Double.parseDouble(v.replace(",", ""));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Date date(String v) {
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd MMM yyyy HH:mm:ss", "d MMM yyyy HH:mm:ss", "dd MMM yyyy", "d MMM yyyy"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.ENGLISH);
                f.setLenient(false);
                return f.parse(v.trim());
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    static String display(JsonObject table, int i, String v) {
        String t = type(table, i);
        if (t.startsWith("DATE")) {
            Date d = date(v);
            return d == null ? v : new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(d);
        }
        Double n = number(v);
        if (n != null && (t.equals("CURRENCY") || t.equals("DECIMAL_NUMBER"))) return new DecimalFormat("#,##0.00").format(n);
        if (n != null && (t.equals("NUMBER") || t.equals("POSITIVE_NUMBER"))) return new DecimalFormat("#,##0.##").format(n);
        return v;
    }

    /** Group key of a value: a month ("Jan 2026") for month-grouped dates, else the display value. */
    static String groupKey(JsonObject table, int i, String v, String group) {
        if ("month".equals(group)) {
            Date d = date(v);
            if (d != null) return new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(d);
        }
        return type(table, i).startsWith("DATE") ? display(table, i, v) : v;
    }

    static String sortKey(String key, String group) {
        if ("month".equals(group)) {
            try {
                return new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).parse(key));
            } catch (ParseException ignored) {
                return key;
            }
        }
        return key;
    }

    // ---------- filters ----------
    static final class Cond {
        int col = -1;
        Set<String> values = new HashSet<>();
        boolean exclude;
        Double lo, hi;
        Date dlo, dhi;
        String group;

        boolean test(JsonObject table, JsonArray row) {
            if (col < 0) return true;
            String v = raw(row, col);
            boolean hit;
            if (lo != null || hi != null) {
                Double n = number(v);
                hit = n != null && (lo == null || n >= lo) && (hi == null || n <= hi);
            } else if (dlo != null || dhi != null) {
                Date d = date(v);
                hit = d != null && (dlo == null || !d.before(dlo)) && (dhi == null || !d.after(dhi));
            } else {
                hit = values.contains(v) || values.contains(groupKey(table, col, v, group)) || values.contains(display(table, col, v));
            }
            return exclude != hit;
        }
    }

    /** Body JSON the app sends: raw JSON, URL-encoded JSON, or a form field holding it. */
    static JsonObject json(String text) {
        if (text == null) return new JsonObject();
        String t = text.trim();
        try {
            if (t.startsWith("%7B") || t.startsWith("%7b")) t = URLDecoder.decode(t, "UTF-8");
            if (t.startsWith("{")) return JsonParser.parseString(t).getAsJsonObject();
        } catch (Exception ignored) {
            // not JSON
        }
        return new JsonObject();
    }

    /**
     * Turns the app's vmf_info into row conditions on this table: a list of entries, or of objects keyed by column id
     * (the key is then the entry's column), or one such object. An entry's criteria (cr) are values joined by commas,
     * a JSON array of values, or a range ("B lo:hi", "B date-date"); "ex" true or op not_in excludes them, and an
     * entry with every value selected (ex.isAllSelected) restricts nothing.
     */
    List<Cond> conditions(JsonElement vmfInfo, JsonObject table, JsonObject dashboard) {
        List<Cond> out = new ArrayList<>();
        if (vmfInfo == null || vmfInfo.isJsonNull()) return out;
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : vmfInfo.isJsonArray() ? vmfInfo.getAsJsonArray() : List.of(vmfInfo)) {
            if (!e.isJsonObject()) continue;
            if (e.getAsJsonObject().has("cr")) {
                entries.add(e.getAsJsonObject());
                continue;
            }
            for (Map.Entry<String, JsonElement> k : e.getAsJsonObject().entrySet()) {
                if (!k.getValue().isJsonObject()) continue;
                JsonObject o = k.getValue().getAsJsonObject().deepCopy();
                o.addProperty("cno", k.getKey());
                entries.add(o);
            }
        }
        for (JsonObject f : entries) {
            int c = col(table, s(f, "cno"));
            if (c < 0 && dashboard != null) {
                for (JsonElement fd : arr(dashboard, "filters")) {
                    JsonObject d = fd.getAsJsonObject();
                    if (s(d, "label").equals(s(f, "lbl")) && s(d, "table").equals(s(table, "viewId"))) c = col(table, s(d, "column"));
                }
            }
            if (c < 0) c = col(table, s(f, "lbl"));
            if (c < 0) continue; // the filter is on another table: it does not restrict this one
            String cr = s(f, "cr");
            JsonObject ex = f.has("ex") && f.get("ex").isJsonObject() ? f.getAsJsonObject("ex") : new JsonObject();
            if (cr.isEmpty() || ex.has("isAllSelected") && ex.get("isAllSelected").getAsBoolean()) continue;
            Cond k = new Cond();
            k.col = c;
            k.exclude = f.has("ex") && f.get("ex").isJsonPrimitive() && "true".equals(s(f, "ex")) || "not_in".equals(s(f, "op"));
            if (cr.endsWith(",")) cr = cr.substring(0, cr.length() - 1);
            if (cr.startsWith("B ")) {
                String range = cr.substring(2);
                if (range.contains(":")) {
                    String[] p = range.split(":", 2);
                    k.lo = number(p[0]);
                    k.hi = number(p[1]);
                } else {
                    int dash = range.indexOf('-');
                    if (dash > 0) {
                        k.dlo = date(range.substring(0, dash));
                        k.dhi = date(range.substring(dash + 1));
                    }
                }
            } else if (cr.startsWith("[")) {
                for (JsonElement v : JsonParser.parseString(cr).getAsJsonArray()) k.values.add(v.getAsString());
            } else {
                for (String v : cr.split(",")) if (!v.isEmpty()) k.values.add(v.replace("--C--", ","));
            }
            out.add(k);
        }
        return out;
    }

    static List<JsonArray> rows(JsonObject table, List<Cond> conds) {
        List<JsonArray> out = new ArrayList<>();
        for (JsonElement e : arr(table, "rows")) {
            JsonArray r = e.getAsJsonArray();
            boolean ok = true;
            for (Cond c : conds) ok &= c.test(table, r);
            if (ok) out.add(r);
        }
        return out;
    }

    // ---------- drill ----------
    /** A drill state: the constraints chosen so far and the column now on the x axis. */
    static final class Drill {
        final List<Cond> path = new ArrayList<>();
        final List<String[]> pairs = new ArrayList<>();
        String x;
    }

    static String encodePath(Drill d) {
        StringBuilder b = new StringBuilder("x=" + enc(d.x));
        for (String[] p : d.pairs) b.append(';').append(enc(p[0])).append('=').append(enc(p[1]));
        return b.toString();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * Reads the drill the app sends: "path" is the critInfo this server wrote on the previous answer;
     * the tapped category is whichever drill_info value names a category of the current x column; the
     * next column is DCCID when the user picked one, else the next column of the report's drill list.
     */
    Drill drill(JsonObject report, JsonObject table, JsonObject drillInfo, List<Cond> conds) {
        Drill d = new Drill();
        JsonObject chart = report.has("chart") ? report.getAsJsonObject("chart") : new JsonObject();
        d.x = s(chart, "x");
        if (drillInfo == null || drillInfo.entrySet().isEmpty()) return d;
        String path = s(drillInfo, "path").replace("\\\"", "\"").replace("\\\\", "\\");
        for (String part : path.split(";")) {
            int eq = part.indexOf('=');
            if (eq <= 0) continue;
            String k = dec(part.substring(0, eq)), v = dec(part.substring(eq + 1));
            if (k.equals("x")) {
                if (col(table, v) >= 0) d.x = v;
            } else {
                addPair(d, table, k, v, chart);
            }
        }
        int xc = col(table, d.x);
        if (xc < 0) return d;
        Set<String> cats = new HashSet<>();
        List<Cond> all = new ArrayList<>(conds);
        all.addAll(d.path);
        for (JsonArray r : rows(table, all)) cats.add(groupKey(table, xc, raw(r, xc), groupOf(chart, d.x)));
        String tapped = null;
        for (Map.Entry<String, JsonElement> e : drillInfo.entrySet()) {
            if (e.getKey().equals("path") || !e.getValue().isJsonPrimitive()) continue;
            String v = e.getValue().getAsString();
            if (cats.contains(v)) tapped = v;
        }
        if (tapped == null) return d;
        addPair(d, table, d.x, tapped, chart);
        String next = null;
        if (drillInfo.has("DCCID")) {
            int c = col(table, s(drillInfo, "DCCID"));
            if (c >= 0) next = s(colDef(table, c), "name");
        }
        if (next == null) {
            JsonArray levels = arr(chart, "drill");
            for (int i = 0; i < levels.size() - 1; i++) if (levels.get(i).getAsString().equalsIgnoreCase(d.x)) next = levels.get(i + 1).getAsString();
        }
        if (next != null) d.x = next;
        return d;
    }

    private static String groupOf(JsonObject chart, String x) {
        return s(chart, "x").equalsIgnoreCase(x) ? s(chart, "xGroup") : "";
    }

    private static void addPair(Drill d, JsonObject table, String column, String value, JsonObject chart) {
        int c = col(table, column);
        if (c < 0) return;
        Cond k = new Cond();
        k.col = c;
        k.values.add(value);
        k.group = groupOf(chart, column);
        d.path.add(k);
        d.pairs.add(new String[]{column, value});
    }

    // ---------- aggregation ----------
    static double aggregate(JsonObject table, List<JsonArray> rows, int c, String op) {
        if (op.equals("count")) return rows.size();
        if (op.equals("distinctcount")) {
            Set<String> seen = new HashSet<>();
            for (JsonArray r : rows) seen.add(raw(r, c));
            return seen.size();
        }
        double sum = 0, min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        int n = 0;
        for (JsonArray r : rows) {
            Double v = number(raw(r, c));
            if (v == null) continue;
            sum += v;
            min = Math.min(min, v);
            max = Math.max(max, v);
            n++;
        }
        switch (op) {
            case "avg": return n == 0 ? 0 : Math.round(sum / n * 100.0) / 100.0;
            case "min": return n == 0 ? 0 : min;
            case "max": return n == 0 ? 0 : max;
            default: return Math.round(sum * 100.0) / 100.0;
        }
    }

    static String measureName(JsonObject m) {
        String op = s(m, "op");
        String label = op.equals("count") ? "Count" : op.equals("avg") ? "Average" : op.equals("distinctcount") ? "Distinct count" : Character.toUpperCase(op.charAt(0)) + op.substring(1);
        return label + " of " + s(m, "column");
    }

    /** Groups rows by one or more columns (in sorted order) and returns key -> rows. */
    static Map<List<String>, List<JsonArray>> group(JsonObject table, List<JsonArray> rows, List<String> cols, String firstGroup) {
        TreeMap<String, List<String>> order = new TreeMap<>();
        Map<List<String>, List<JsonArray>> groups = new LinkedHashMap<>();
        for (JsonArray r : rows) {
            List<String> key = new ArrayList<>();
            StringBuilder sk = new StringBuilder();
            for (int i = 0; i < cols.size(); i++) {
                int c = col(table, cols.get(i));
                String k = groupKey(table, c, raw(r, c), i == 0 ? firstGroup : "");
                key.add(k);
                sk.append(sortKey(k, i == 0 ? firstGroup : "")).append('\u0000');
            }
            order.putIfAbsent(sk.toString(), key);
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(r);
        }
        Map<List<String>, List<JsonArray>> sorted = new LinkedHashMap<>();
        for (List<String> k : order.values()) sorted.put(k, groups.get(k));
        return sorted;
    }

    /** The rows and grouped values of a report under the given filters and drill: [header..., rows of values]. */
    List<List<Object>> result(JsonObject report, JsonObject table, List<Cond> conds, Drill d) {
        List<Cond> all = new ArrayList<>(conds);
        if (d != null) all.addAll(d.path);
        List<JsonArray> rows = rows(table, all);
        List<List<Object>> out = new ArrayList<>();
        List<String> groupBy = new ArrayList<>();
        List<JsonObject> measures = new ArrayList<>();
        String firstGroup = "";
        if (report.has("chart")) {
            JsonObject chart = report.getAsJsonObject("chart");
            groupBy.add(d != null ? d.x : s(chart, "x"));
            firstGroup = groupOf(chart, groupBy.get(0));
            for (JsonElement m : arr(chart, "y")) measures.add(m.getAsJsonObject());
        } else if (report.has("groupBy")) {
            for (JsonElement g : arr(report, "groupBy")) groupBy.add(g.getAsString());
            for (JsonElement m : arr(report, "measures")) measures.add(m.getAsJsonObject());
        } else {
            List<Object> head = new ArrayList<>();
            for (JsonElement c : arr(table, "columns")) head.add(s(c.getAsJsonObject(), "name"));
            out.add(head);
            for (JsonArray r : rows) {
                List<Object> line = new ArrayList<>();
                for (int i = 0; i < r.size(); i++) line.add(raw(r, i));
                out.add(line);
            }
            return out;
        }
        List<Object> head = new ArrayList<>(groupBy);
        for (JsonObject m : measures) head.add(measureName(m));
        out.add(head);
        for (Map.Entry<List<String>, List<JsonArray>> g : group(table, rows, groupBy, firstGroup).entrySet()) {
            List<Object> line = new ArrayList<>(g.getKey());
            for (JsonObject m : measures) line.add(aggregate(table, g.getValue(), col(table, s(m, "column")), s(m, "op")));
            out.add(line);
        }
        return out;
    }

    // ---------- answer shapes ----------
    /** chartdata of an AnalysisView (chartMetaInfo + chartJSON with metadata, axes and series), as DashboardChartData reads it. */
    JsonObject chartJson(JsonObject report, JsonObject table, List<List<Object>> res, Drill d) {
        JsonObject chart = report.getAsJsonObject("chart");
        String gt = s(chart, "type");
        List<Object> head = res.get(0);
        JsonArray categories = new JsonArray();
        for (int i = 1; i < res.size(); i++) categories.add(String.valueOf(res.get(i).get(0)));

        JsonObject columns0 = new JsonObject();
        columns0.addProperty("dataindex", 0);
        columns0.addProperty("columnname", String.valueOf(head.get(0)));
        columns0.addProperty("datatype", "ordinal");
        JsonArray columns = new JsonArray();
        columns.add(columns0);
        JsonArray yAxes = new JsonArray();
        JsonArray series = new JsonArray();
        // A map places each category at its position in the answer's geo list (the last value of each point).
        JsonObject geoCol = geoColumn(table, String.valueOf(head.get(0)));
        boolean map = gt.startsWith("MAP") && geoCol != null;
        for (int m = 1; m < head.size(); m++) {
            JsonObject c = new JsonObject();
            c.addProperty("dataindex", m);
            c.addProperty("columnname", String.valueOf(head.get(m)));
            c.addProperty("datatype", "numeric");
            c.addProperty("operation", s(arr(chart, "y").get(m - 1).getAsJsonObject(), "op"));
            columns.add(c);
            JsonArray yi = new JsonArray();
            yi.add(m);
            yAxes.add(yi);
            JsonObject se = new JsonObject();
            se.addProperty("type", map ? (gt.equals("MAPAREA") ? "zageofilled" : "zageo" + gt.substring(3).toLowerCase(Locale.ROOT)) : gt);
            se.addProperty("seriesname", String.valueOf(head.get(m)));
            se.addProperty("seriesidx", m - 1);
            JsonArray order = new JsonArray();
            order.add(m - 1);
            se.add("yaxiscolumnorder", order);
            // Each point is the result's whole row: the app reads a series' values at its column's dataindex.
            JsonArray data = new JsonArray();
            for (int i = 1; i < res.size(); i++) {
                JsonArray p = new JsonArray();
                p.add(String.valueOf(res.get(i).get(0)));
                for (int k = 1; k < head.size(); k++) p.add((Double) res.get(i).get(k));
                if (map) p.add(i - 1);
                data.add(p);
            }
            se.add("data", data);
            series.add(se);
        }
        JsonObject label = new JsonObject();
        label.addProperty("text", String.valueOf(head.get(0)));
        JsonObject xaxis = new JsonObject();
        xaxis.add("label", label);
        xaxis.add("categories", categories);
        // One y axis a measure, in the order each series' yaxiscolumnorder names (DashboardChartData places a series
        // on the axis of that index).
        JsonArray yaxisList = new JsonArray();
        for (int m = 1; m < Math.max(2, head.size()); m++) {
            JsonObject yLabel = new JsonObject();
            yLabel.addProperty("text", head.size() > m ? String.valueOf(head.get(m)) : "");
            JsonObject yaxis = new JsonObject();
            yaxis.add("label", yLabel);
            yaxisList.add(yaxis);
        }
        JsonObject axes = new JsonObject();
        axes.add("xaxis", xaxis);
        axes.add("yaxis", yaxisList);
        axes.addProperty("rotated", false);
        JsonObject showNo = new JsonObject();
        showNo.addProperty("show", false);
        JsonObject plot = new JsonObject();
        plot.add("plotoptions", new JsonObject());
        plot.add("datalabels", showNo);
        JsonObject chartNode = new JsonObject();
        chartNode.add("axes", axes);
        chartNode.add("plot", plot);
        JsonArray xIdx = new JsonArray();
        xIdx.add(0);
        JsonObject metaAxes = new JsonObject();
        metaAxes.add("x", xIdx);
        metaAxes.add("y", yAxes);
        // The tooltip's columns (DashboardChartData.prepareTooltipForEntry reads them): every column, the x and each measure.
        JsonArray tooltipIdx = new JsonArray();
        for (int i = 0; i < head.size(); i++) tooltipIdx.add(i);
        metaAxes.add("tooltip", tooltipIdx);
        JsonObject metadata = new JsonObject();
        metadata.add("axes", metaAxes);
        metadata.add("columns", columns);
        if (map) {
            JsonObject g = new JsonObject();
            g.addProperty("dataindex", head.size());
            g.addProperty("columnname", String.valueOf(head.get(0)));
            g.addProperty("datatype", "ordinal");
            columns.add(g);
            JsonArray pos = new JsonArray();
            pos.add(head.size());
            JsonArray geoIdx = new JsonArray();
            geoIdx.add(pos);
            metaAxes.add("geoidxpos", geoIdx);
        }
        JsonObject seriesdata = new JsonObject();
        seriesdata.add("chartdata", series);
        JsonObject chartJSON = new JsonObject();
        chartJSON.add("chart", chartNode);
        chartJSON.add("metadata", metadata);
        chartJSON.add("seriesdata", seriesdata);
        JsonObject legend = new JsonObject();
        chartJSON.add("legend", legend);
        if (map) {
            chartJSON.add("geo", geo(geoCol, categories));
            // Each series takes its colour from the palette (a null legend colour), as the map's markers are coloured by series.
            JsonArray colors = new JsonArray();
            for (int m = 1; m < head.size(); m++) colors.add(JsonNull.INSTANCE);
            legend.add("colors", colors);
        }
        // The colour palette every chart answer carries (DashboardChartData.prepareChartData reads it unconditionally
        // while the app uses the web palette): the server's default solid palette, as no workspace of stubs/data sets one.
        chartJSON.add("ZRCLRPALETTE", JsonParser.parseString("{\"TYPE\":\"SOLID\",\"SUBTYPE\":\"\",\"KEYS\":{\"ISDEF\":0,\"DISPNAME\":1,\"CLRS\":2,\"RGRAD\":3,\"STEPS\":4,\"TRANS\":5,\"MGRAD\":6,\"CNTRST\":7,\"BRTNS\":8},"
                + "\"DETAILS\":[\"true\",\"Default\",\"" + PALETTE + "\",\"false\",\"0\",\"0\",\"false\",\"50\",\"50\"]}"));

        JsonObject selected = new JsonObject();
        selected.addProperty("selectedGraph", gt);
        selected.addProperty("subGraphType", s(chart, "subType").isEmpty() ? "DEF" : s(chart, "subType"));
        selected.addProperty("isMultiY", false);
        selected.addProperty("allowedGraphs", "BAR,LINE,AREA,PIE");
        JsonObject meta = new JsonObject();
        meta.add("chartSelectedEl", selected);
        JsonObject out = new JsonObject();
        out.add("chartMetaInfo", meta);
        out.add("chartJSON", chartJSON);

        // drill: the next column of the drill list, when the current x column has one
        String next = null;
        JsonArray levels = arr(chart, "drill");
        String x = d != null ? d.x : s(chart, "x");
        for (int i = 0; i < levels.size() - 1; i++) if (levels.get(i).getAsString().equalsIgnoreCase(x)) next = levels.get(i + 1).getAsString();
        JsonObject drillDet = new JsonObject();
        Drill cur = d != null ? d : new Drill();
        if (cur.x == null) cur.x = x;
        drillDet.addProperty("critInfo", encodePath(cur));
        drillDet.addProperty("isNextDrillAllowed", next != null);
        drillDet.addProperty("drillLevel", cur.pairs.size());
        drillDet.addProperty("isChartDrillable", !levels.isEmpty());
        drillDet.addProperty("isXYDrillable", next != null);
        drillDet.addProperty("isXYDynDrillable", true);
        drillDet.addProperty("isClrDrillable", false);
        // A tapped point drills by any column the user picks (a chart click), as a tapped label does.
        drillDet.addProperty("isClrDynDrillable", true);
        meta.add("drillDet", drillDet);
        JsonObject drillPath = new JsonObject();
        drillPath.addProperty("axisLabel", "X");
        drillPath.add("drillClrPath", new JsonArray());
        meta.add("DrillPath", drillPath);
        JsonArray crumbs = new JsonArray();
        for (String[] p : cur.pairs) {
            JsonObject c = new JsonObject();
            c.addProperty("displayValue", p[1]);
            c.addProperty("columnName", p[0]);
            crumbs.add(c);
        }
        meta.add("drillBrdCrmbMdl", crumbs);
        if (next != null) {
            int nc = col(table, next);
            JsonObject lbl = new JsonObject();
            lbl.addProperty("DISP_NAME", next);
            lbl.addProperty("ADDONTYPE", type(table, nc));
            lbl.addProperty("OPERATION", "actual");
            lbl.addProperty("COLUMN_ID", s(colDef(table, nc), "columnId"));
            lbl.addProperty("PARENT_OBJ_ID", s(table, "viewId"));
            out.add("lbldefdrillCol", lbl);
        }
        if (res.size() <= 1) out.addProperty("NODATA", true);
        return out;
    }

    /** The column named NAME when the data gives its places' points ("geo": value -> [longitude, latitude]), else null. */
    static JsonObject geoColumn(JsonObject table, String name) {
        int c = col(table, name);
        return c >= 0 && colDef(table, c).has("geo") ? colDef(table, c) : null;
    }

    /**
     * A map's geo part (GeoDataModal), geocoded here: the point of each category, in the categories' order (the series'
     * points name their position), so the app needs no geo file of its own to place them.
     */
    static JsonObject geo(JsonObject geoCol, JsonArray categories) {
        JsonObject points = geoCol.getAsJsonObject("geo");
        JsonArray at = new JsonArray();
        for (JsonElement c : categories) at.add(points.has(c.getAsString()) ? points.get(c.getAsString()) : JsonNull.INSTANCE);
        JsonObject g = new JsonObject();
        g.addProperty("isGeoChart", true);
        g.addProperty("isClientGeocode", false);
        g.addProperty("isImgMapChart", false);
        g.add("geoJsonArr", at);
        return g;
    }

    /**
     * A pivot's answer, as the app's pivot parser (AnalyticsManager.buildModel) reads it: the row fields and the data
     * (text) axes (structDet), a column header a field and a data column (colHead), each data key and its format
     * (keyInOrder, keyVsColValIndexPosMap, valueInfos), the totals' positions and the visualisation (the server's
     * defaults, or those the app's pivot_info sets) and the cells (dataTextNew): a tree whose node holds its row label
     * "n", its values "v" (each measure aggregated over the node's rows; the root's are the grand totals) and its
     * children under "0", "1", ... in the row field's order.
     */
    JsonObject pivotJson(JsonObject view, JsonObject table, List<Cond> conds, JsonObject pivotInfo) {
        JsonObject pivot = view.getAsJsonObject("pivot");
        List<String> fields = new ArrayList<>();
        for (JsonElement f : arr(pivot, "rows")) fields.add(f.getAsString());
        List<JsonObject> measures = new ArrayList<>();
        for (JsonElement m : arr(pivot, "data")) measures.add(m.getAsJsonObject());
        JsonArray colHead = new JsonArray(), yAxis = new JsonArray(), textAxis = new JsonArray(), keys = new JsonArray(), keyPos = new JsonArray();
        JsonObject valueInfos = new JsonObject();
        for (int i = 0; i < fields.size() + measures.size(); i++) {
            boolean field = i < fields.size();
            JsonObject m = field ? null : measures.get(i - fields.size());
            int src = col(table, field ? fields.get(i) : s(m, "column"));
            String id = field ? s(colDef(table, src), "columnId") : s(m, "op") + "_" + s(colDef(table, src), "columnId");
            String name = field ? fields.get(i) : measureName(m);
            String type = field || s(m, "op").contains("count") ? type(table, src).replace("CURRENCY", "NUMBER") : type(table, src);
            JsonArray h = new JsonArray();
            for (int k = 0; k < 32; k++) h.add(JsonNull.INSTANCE);
            h.set(0, new JsonPrimitive(i));
            h.set(1, new JsonPrimitive(id));
            h.set(2, new JsonPrimitive(name));
            h.set(6, new JsonPrimitive(field ? "PLAIN" : type));
            h.set(12, new JsonPrimitive(true));
            h.set(27, new JsonPrimitive(field ? "Left" : "Right"));
            colHead.add(h);
            JsonObject axis = new JsonObject();
            axis.addProperty("id", id);
            if (field) {
                axis.addProperty("summary", i < fields.size() - 1);
                axis.addProperty("colName", name);
                axis.addProperty("yIDX", i);
                yAxis.add(axis);
                continue;
            }
            axis.addProperty("dispName", name);
            axis.addProperty("alignment", "Right");
            textAxis.add(axis);
            keys.add(id);
            JsonArray pos = new JsonArray();
            pos.add(i - fields.size());
            keyPos.add(pos);
            JsonObject info = new JsonObject();
            info.addProperty("key", id);
            info.addProperty("displayName", name);
            info.addProperty("type", type);
            info.addProperty("alignment", "Right");
            info.addProperty("valPos", i - fields.size());
            JsonArray infos = new JsonArray();
            infos.add(info);
            valueInfos.add(id, infos);
        }
        JsonObject config = pivotInfo == null ? new JsonObject() : pivotInfo;
        JsonObject struct = new JsonObject();
        struct.add("yAxisConfig", yAxis);
        struct.add("xAxisConfig", new JsonArray());
        struct.add("textAxisConfig", textAxis);
        struct.addProperty("sparkLineConfig", s(config, "visualConfig").isEmpty() ? "onlyData" : s(config, "visualConfig"));
        JsonObject totals = new JsonObject();
        JsonObject asked = config.has("subTotalConfig") && config.get("subTotalConfig").isJsonObject() ? config.getAsJsonObject("subTotalConfig") : new JsonObject();
        // Positions: 0 hidden, 1 bottom (the default for rows), 2 top, 3 left, 4 right.
        for (String k : new String[]{"rs", "rg", "cs", "cg"}) totals.addProperty(k, asked.has(k) ? (int) number(s(asked, k)).doubleValue() : k.startsWith("r") ? 1 : 0);
        JsonObject grid = new JsonObject();
        grid.addProperty("type", "PivotSheet");
        grid.add("gridHeaderRows", new JsonArray());
        JsonArray newGrid = new JsonArray();
        for (String v : new String[]{s(view, "viewId"), s(view, "workspaceId"), s(view, "viewName"), s(view, "viewDesc"), "PivotSheet", "Pivot"}) newGrid.add(v);
        newGrid.add(0);
        newGrid.add(s(table, "viewId"));
        newGrid.add(false);
        newGrid.add(120);
        newGrid.add(0);
        JsonObject out = new JsonObject();
        out.add("grid_param", grid);
        out.add("colHead", colHead);
        out.add("new_grid", newGrid);
        // The cell styles by grid position: none beyond the theme's defaults.
        out.add("themeMapIndex", new JsonArray());
        out.add("structDet", struct);
        out.add("keyInOrder", keys);
        out.add("keyVsColValIndexPosMap", keyPos);
        out.add("valueInfos", valueInfos);
        out.add("subTotalConfig", totals);
        JsonObject tree = pivotNode(table, rows(table, conds), fields, 0, measures, "Grand Total");
        out.add("dataTextNew", tree);
        if (s(struct, "sparkLineConfig").startsWith("dataBars")) {
            // Data bars: each row field's data cells get a bar, scaled between that level's least and greatest value. A
            // cell's address is the app's: no column key (9999), the row field's id, the data key.
            JsonObject bars = new JsonObject(), ranges = new JsonObject();
            for (int level = 0; level < fields.size(); level++)
                for (int k = 0; k < keys.size(); k++) {
                    double[] range = {Double.MAX_VALUE, -Double.MAX_VALUE};
                    extent(tree, level + 1, k, range);
                    String address = "9999," + s(yAxis.get(level).getAsJsonObject(), "id") + "," + keys.get(k).getAsString();
                    bars.addProperty(address, true);
                    JsonArray r = new JsonArray();
                    r.add(range[0]);
                    r.add(range[1]);
                    ranges.add(address, r);
                }
            out.add("dataBarEnablingMap", bars);
            out.add("minmaxMap", ranges);
        }
        // The visualisation's properties as the app reads them (zaProp.propSet, a data key's value under "zdbs"): the
        // colour, negative colour, type and bar settings that pivot_info's settingsConfig gives the key; a key given no
        // colour takes the palette's colour in its order.
        JsonObject sent = new JsonObject(), props = new JsonObject();
        for (JsonElement v : arr(config.has("settingsConfig") && config.get("settingsConfig").isJsonObject() ? config.getAsJsonObject("settingsConfig") : null, "visualAdditionalSettings"))
            if (v.isJsonObject()) sent.add(s(v.getAsJsonObject(), "instId"), v);
        String[] palette = PALETTE.split(",");
        for (int k = 0; k < keys.size(); k++) {
            String key = keys.get(k).getAsString();
            JsonObject v = sent.has(key) ? sent.getAsJsonObject(key) : new JsonObject();
            prop(props, "sparkline.color", key, s(v, "visualColor").isEmpty() ? palette[k % palette.length] : s(v, "visualColor"));
            prop(props, "sparkline.negColor", key, s(v, "visualNegColor"));
            prop(props, "sparkline.type", key, s(v, "visualType"));
            prop(props, "sparkline.dBarConfig", key, v.has("visualConfig") && v.get("visualConfig").isJsonObject() ? v.get("visualConfig").toString() : "");
        }
        JsonObject zaProp = new JsonObject();
        zaProp.add("chartSelectedEl", new JsonObject());
        zaProp.add("propSet", props);
        out.add("zaProp", zaProp);
        return out;
    }

    /** Sets PROPS' property NAME of data key KEY (under "zdbs") to VALUE, unless VALUE is empty. */
    private static void prop(JsonObject props, String name, String key, String value) {
        if (value.isEmpty()) return;
        if (!props.has(name)) props.add(name, new JsonObject());
        JsonObject zdbs = new JsonObject();
        zdbs.addProperty("zdbs", value);
        props.getAsJsonObject(name).add(key, zdbs);
    }

    /** The least and greatest value of data column K among the tree's nodes at DEPTH (the root's is 0). */
    private static void extent(JsonObject node, int depth, int k, double[] range) {
        if (depth == 0) {
            double v = number(s(node.getAsJsonArray("v").get(k).getAsJsonObject(), "ov"));
            range[0] = Math.min(range[0], v);
            range[1] = Math.max(range[1], v);
            return;
        }
        for (Map.Entry<String, JsonElement> e : node.entrySet()) if (number(e.getKey()) != null) extent(e.getValue().getAsJsonObject(), depth - 1, k, range);
    }

    /** One node of a pivot's cell tree: its label, its measures over ROWS, and a child a value of the next row field. */
    private static JsonObject pivotNode(JsonObject table, List<JsonArray> rows, List<String> fields, int level, List<JsonObject> measures, String label) {
        JsonObject node = new JsonObject();
        node.add("n", cell(label, label));
        JsonArray values = new JsonArray();
        for (JsonObject m : measures) {
            double v = aggregate(table, rows, col(table, s(m, "column")), s(m, "op"));
            values.add(cell(new DecimalFormat("0.##").format(v), new DecimalFormat("#,##0.##").format(v)));
        }
        node.add("v", values);
        if (level < fields.size()) {
            int i = 0;
            for (Map.Entry<List<String>, List<JsonArray>> g : group(table, rows, fields.subList(level, level + 1), "").entrySet())
                node.add(Integer.toString(i++), pivotNode(table, g.getValue(), fields, level + 1, measures, g.getKey().get(0)));
        }
        return node;
    }

    private static JsonObject cell(String original, String shown) {
        JsonObject c = new JsonObject();
        c.addProperty("fv", shown);
        c.addProperty("ov", original);
        return c;
    }

    /**
     * A KPI widget's answer (LAYOUT and DATA.ZAF.opr1..3, each a LABEL and a VALUE), as the app's KpiWidget reads it:
     * one operation a measure of the widget, aggregated over the rows under the filters. A widget with "levels" (a
     * bullet) answers DATA as the list WidgetData reads for layouts 7 to 9, and its "config" as widgetConfigProps.
     */
    JsonObject widgetJson(JsonObject report, JsonObject table, List<Cond> conds) {
        JsonObject widget = report.getAsJsonObject("widget");
        List<JsonArray> rows = rows(table, conds);
        JsonObject zaf = new JsonObject();
        JsonArray y = arr(widget, "y");
        for (int i = 0; i < y.size() && i < 3; i++) {
            JsonObject m = y.get(i).getAsJsonObject();
            String value = new DecimalFormat("#,##0.##").format(aggregate(table, rows, col(table, s(m, "column")), s(m, "op")));
            // The first operation shows its VALUE under its label; the others show their LABEL alone, so it carries the value.
            JsonObject opr = new JsonObject();
            opr.addProperty("LABEL", i == 0 ? measureName(m) : measureName(m) + ": " + value);
            opr.addProperty("VALUE", value);
            zaf.add("opr" + (i + 1), opr);
        }
        JsonObject data = new JsonObject();
        data.add("ZAF", zaf);
        data.addProperty("NODATA", rows.isEmpty());
        JsonObject out = new JsonObject();
        out.addProperty("LAYOUT", DataStore.l(widget, "layout"));
        out.add("DATA", data);
        if (widget.has("levels")) {
            // A bullet or dial (layouts 7 to 9): DATA is [label, the first measure's value, its level bounds], its look the saved widgetConfigProps.
            JsonObject m = y.get(0).getAsJsonObject();
            JsonArray bullet = new JsonArray();
            bullet.add(measureName(m));
            bullet.add(aggregate(table, rows, col(table, s(m, "column")), s(m, "op")));
            bullet.add(widget.get("levels"));
            out.add("DATA", bullet);
            if (widget.has("config")) out.add("widgetConfigProps", widget.get("config"));
        }
        return out;
    }

    /** A table answer (grid_param, colHead, dataText, navigInfo) as ZDCommonTable and TableData read it. */
    JsonObject tableJson(String gridType, JsonObject view, JsonObject table, List<List<Object>> res, int start) {
        List<Object> head = res.get(0);
        JsonArray colHead = new JsonArray();
        JsonArray order = new JsonArray();
        for (int i = 0; i < head.size(); i++) {
            int src = col(table, String.valueOf(head.get(i)));
            boolean numeric = src < 0 || !type(table, src).equals("PLAIN") && !type(table, src).startsWith("DATE");
            JsonArray h = new JsonArray();
            for (int k = 0; k < 32; k++) h.add(JsonNull.INSTANCE);
            h.set(0, new JsonPrimitive(i));
            h.set(1, new JsonPrimitive(String.valueOf(i)));
            h.set(2, new JsonPrimitive(String.valueOf(head.get(i))));
            h.set(6, new JsonPrimitive(src >= 0 ? type(table, src) : "DECIMAL_NUMBER"));
            h.set(12, new JsonPrimitive(true));
            h.set(16, new JsonPrimitive(false));
            h.set(21, new JsonPrimitive(false));
            h.set(27, new JsonPrimitive(numeric ? "Right" : "Left"));
            if (src >= 0 && type(table, src).startsWith("DATE")) h.set(31, new JsonPrimitive("dd MMM yyyy"));
            colHead.add(h);
            order.add(String.valueOf(i));
        }
        int total = res.size() - 1;
        int from = Math.max(0, start - 1);
        int to = Math.min(total, from + PAGE);
        JsonArray dataText = new JsonArray();
        for (int r = from; r < to; r++) {
            List<Object> line = res.get(r + 1);
            JsonArray row = new JsonArray();
            for (int i = 0; i < line.size(); i++) {
                Object v = line.get(i);
                int src = col(table, String.valueOf(head.get(i)));
                String actual = v instanceof Double ? new DecimalFormat("0.##").format(v) : String.valueOf(v);
                String shown = v instanceof Double ? new DecimalFormat("#,##0.##").format(v) : src >= 0 ? display(table, src, actual) : actual;
                JsonArray cell = new JsonArray();
                cell.add(actual);
                cell.add(shown);
                row.add(cell);
            }
            // The record's number follows its cells (the app's table builder reads it there).
            row.add(r + 1);
            dataText.add(row);
        }
        JsonObject grid = new JsonObject();
        grid.addProperty("type", gridType);
        grid.add("dataColOrder", order);
        JsonArray newGrid = new JsonArray();
        if (gridType.equals("Table")) {
            for (String v : new String[]{s(view, "viewId"), s(view, "workspaceId"), s(view, "viewName"), s(view, "viewName"), "Table", Long.toString(DataStore.l(view, "lastModifiedTime")), s(view, "viewDesc")}) newGrid.add(v);
            newGrid.add(false);
            newGrid.add(Integer.toString(total));
            newGrid.add(false);
        } else {
            for (String v : new String[]{s(view, "viewId"), s(view, "workspaceId"), s(view, "viewName"), s(view, "viewDesc"), gridType, "Table"}) newGrid.add(v);
            newGrid.add(0);
            newGrid.add(s(table, "viewId"));
            newGrid.add(false);
            newGrid.add(120);
            newGrid.add(0);
        }
        JsonArray nav = new JsonArray();
        nav.add(total == 0 ? 0 : from + 1);
        nav.add(to);
        nav.add(total);
        nav.add(total);
        nav.add(total);
        nav.add(PAGE);
        JsonObject out = new JsonObject();
        out.add("grid_param", grid);
        out.add("colHead", colHead);
        out.add("dataText", dataText);
        out.add("navigInfo", nav);
        out.add("new_grid", newGrid);
        out.addProperty("showFirstPage", start <= 1);
        return out;
    }

    /** Distinct values of a column under the other filters: BASE_LIST [[value, display]...] with paging (START) and SEARCH. */
    JsonObject filterValues(JsonObject table, int c, List<Cond> others, String search, int start) {
        TreeMap<String, String> values = new TreeMap<>();
        for (JsonArray r : rows(table, others)) {
            String v = raw(r, c);
            String shown = display(table, c, v);
            if (search == null || search.isEmpty() || shown.toLowerCase().contains(search.toLowerCase())) values.put(v, shown.replace(",", "--C--"));
        }
        List<Map.Entry<String, String>> all = new ArrayList<>(values.entrySet());
        int from = Math.max(0, start);
        int to = Math.min(all.size(), from + PAGE);
        JsonArray base = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonArray p = new JsonArray();
            p.add(all.get(i).getKey());
            p.add(all.get(i).getValue());
            base.add(p);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("NEXT", to < all.size() ? to : -1);
        extra.addProperty("containsOthers", false);
        JsonObject vmf = new JsonObject();
        vmf.add("BASE_LIST", base);
        vmf.add("EXTRA_INFO", extra);
        JsonObject out = new JsonObject();
        out.add("vmf_Data", vmf);
        return out;
    }

    /** One vmf_Meta entry (label, viewid, uitype, vmfAdditionalInfo ids) for a filter on a table column. */
    static JsonObject filterMeta(String label, JsonObject table, int c, int uitype, int position, JsonObject defaults) {
        JsonObject add = new JsonObject();
        add.addProperty("VMFADDL_COLUMN_ID", Long.parseLong(s(colDef(table, c), "columnId")));
        add.addProperty("VMFADDL_PARENT_OBJ_ID", Long.parseLong(s(table, "viewId")));
        add.addProperty("VMFADDL_OPERATION", "actual");
        add.addProperty("VMFADDL_FIELD_COL_TYPE", 0);
        add.addProperty("VMFADDL_ORIG_DATATYPE", type(table, c));
        JsonObject m = new JsonObject();
        m.addProperty("label", label);
        m.addProperty("viewid", Long.parseLong(s(table, "viewId")));
        m.addProperty("position", position);
        m.addProperty("uitype", uitype);
        m.addProperty("includetime", false);
        m.addProperty("cascadelist", false);
        m.addProperty("cascadebehaviour", 0);
        m.addProperty("isallval", true);
        m.add("vmfAdditionalInfo", add);
        if (defaults != null) {
            for (JsonElement e : arr(defaults, "vmf_info")) {
                JsonObject f = e.getAsJsonObject();
                if (s(f, "lbl").equals(label) && !s(f, "cr").isEmpty()) {
                    m.addProperty("defaultcriteria", s(f, "cr").replaceAll(",$", ""));
                    m.addProperty("defaultdisplaycriteria", s(f, "dcr").isEmpty() ? s(f, "cr").replaceAll(",$", "") : s(f, "dcr"));
                    m.addProperty("isallval", false);
                }
            }
        }
        return m;
    }
    // ---------- insights ----------
    private static JsonObject token(String type, String text) {
        JsonObject t = new JsonObject();
        t.addProperty("token-type", type);
        t.addProperty("token", text);
        return t;
    }

    /**
     * Plain insights written from a report result (insights_data with "Main Narration" and "Insights" groups,
     * tokens typed columnName / keyValueText / number / none): per measure the total, the highest and lowest
     * category and the highest category's share of the total.
     */
    JsonObject insights(JsonObject report, JsonObject table, List<List<Object>> res) {
        JsonArray narration = new JsonArray();
        JsonArray groups = new JsonArray();
        List<Object> head = res.get(0);
        DecimalFormat f = new DecimalFormat("#,##0.##");
        for (int m = 1; m < head.size(); m++) {
            if (res.size() < 2 || !(res.get(1).get(m) instanceof Double)) continue;
            double total = 0;
            int hi = 1, lo = 1;
            for (int i = 1; i < res.size(); i++) {
                double v = (Double) res.get(i).get(m);
                total += v;
                if (v > (Double) res.get(hi).get(m)) hi = i;
                if (v < (Double) res.get(lo).get(m)) lo = i;
            }
            String measure = String.valueOf(head.get(m));
            String dim = String.valueOf(head.get(0));
            // Only a sum or a count adds up across the categories: an average, minimum or maximum has no total.
            JsonArray ms = report.has("measures") ? report.getAsJsonArray("measures") : report.getAsJsonObject("chart").getAsJsonArray("y");
            String op = m - 1 < ms.size() ? s(ms.get(m - 1).getAsJsonObject(), "op") : "";
            if (!op.equals("sum") && !op.equals("count")) total = 0;
            JsonObject n = new JsonObject();
            n.addProperty("tablename", s(table, "viewName"));
            n.addProperty("columnname", measure);
            n.addProperty("type", "measure");
            n.addProperty("value", measure + " is " + f.format(total) + " across " + (res.size() - 1) + " " + dim + " values.");
            if (total != 0) narration.add(n);
            JsonArray values = new JsonArray();
            String[][] lines = {
                {String.valueOf(res.get(hi).get(0)), "has the highest " + measure + ":", f.format(res.get(hi).get(m)),
                        total == 0 ? "" : "(" + f.format((Double) res.get(hi).get(m) * 100 / total) + "% of the total)."},
                {String.valueOf(res.get(lo).get(0)), "has the lowest " + measure + ":", f.format(res.get(lo).get(m)), "."}};
            for (String[] l : lines) {
                JsonArray val = new JsonArray();
                val.add(token("keyValueText", l[0]));
                val.add(token("none", " " + l[1] + " "));
                val.add(token("number", l[2]));
                val.add(token("none", (l[3].equals(".") ? "" : " ") + l[3]));
                JsonObject gv = new JsonObject();
                gv.add("insightval", val);
                gv.add("insightinfo", new JsonArray());
                values.add(gv);
            }
            JsonObject g = new JsonObject();
            g.addProperty("Group", measure + " by " + dim);
            g.add("InsightValues", values);
            groups.add(g);
        }
        JsonObject data = new JsonObject();
        data.add("Main Narration", narration);
        data.add("Insights", groups);
        JsonObject out = new JsonObject();
        out.add("insights_data", data);
        return out;
    }
}
