package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.dashboards.reportView.ReportViewActivity;
import com.zoho.dashboards.zdfeature.askzia.R;
import com.zoho.dashboards.zdapp.askzia.ZDAskZiaActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import java.io.FileReader;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * Ask Zia (E1), gated off for users of this edition: the home and a workspace show no way to it. Started directly, its
 * screen sends a question to the local server, which answers with a chart computed from stubs/data (the sum of Sales of
 * the Orders table by Region), drawn in the conversation, with the columns it was built from in its info; feedback on it
 * goes to the server; the answer is saved as a report into a folder picked from the
 * workspace's folders, then added to a dashboard picked from its dashboards, and the server keeps both; the saved report
 * opens in the report screen. Asked for the workspace's views, the answer lists them, and a picked dashboard opens in its
 * workspace (askzia.png).
 */
public class ZDAskZiaJobTest extends StartedAppTest {
    @Test
    public void aQuestionShowsTheServersChartWhichIsSavedAndAddedToADashboard() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        assertTrue(ZDStartTest.findNode(home.getWindow().getDecorView(), n -> "zd_home_bottom_nav_askzia".equals(tag(n))) == null);
        // The workspace screen's top bar holds no Ask Zia action either.
        ZDStartTest.click(home.getWindow().getDecorView(), "Sales Analytics");
        Activity workspace = ZDStartTest.startNext("com.zoho.dashboards.zdapp.workspace.ZDWorkspaceActivity");
        ZDStartTest.run(12);
        View bar = workspace.getWindow().getDecorView();
        assertTrue(ZDStartTest.findNode(bar, n -> "zd_workspace_search_icon".equals(tag(n))) != null);
        assertTrue(ZDStartTest.findNode(bar, n -> "zd_workspace_ask_zia_icon".equals(tag(n))) == null);
        workspace.finish();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ZDAskZiaActivity.class)
                .putExtra(ZDAskZiaActivity.EXTRA_WORKSPACE_ID, 1001L).putExtra(ZDAskZiaActivity.EXTRA_ORG_ID, 6001L)
                .putExtra(ZDAskZiaActivity.EXTRA_WORKSPACE_NAME, "Sales Analytics");
        Activity zia = Robolectric.buildActivity(ZDAskZiaActivity.class, open).setup().get();
        ZDStartTest.run(20);
        View screen = zia.getWindow().getDecorView();
        type(ZDStartTest.findNode(screen, n -> SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null), "Sales by Region");
        ZDStartTest.run(2);
        ZDStartTest.clickTagged("zd_ask_zia_send");
        ZDStartTest.run(20);
        ZDStartTest.show(zia, ZDStartTest.screenTexts(zia.getWindow().getDecorView()), "askzia");
        // The chart drawn is the server's: each region's sales summed over the Orders rows.
        Map<String, Double> sales = new TreeMap<>();
        for (JsonElement row : data("tables", "3001").getAsJsonArray("rows")) {
            JsonArray r = row.getAsJsonArray();
            sales.merge(r.get(1).getAsString(), r.get(4).getAsDouble(), Double::sum);
        }
        Map<String, Double> drawn = new TreeMap<>();
        for (Entry e : chart(screen).getData().getDataSets().get(0).getValues()) drawn.put(e.getxString(), e.getY());
        assertEquals(sales, drawn);
        // Its info lists the columns it was built from.
        ZDStartTest.clickTagged("zd_ask_zia_chart_info");
        ZDStartTest.run(4);
        assertTrue(texts().containsAll(java.util.Arrays.asList("Region", "Sum of Sales")));
        ZDStartTest.clickTagged("zd_ask_zia_chart_info_close");
        ZDStartTest.run(4);

        // Feedback that the answer is bad needs a reason; the server takes it and the screen says so.
        assertTrue(ZDStartTest.click(screen, zia.getString(R.string.zd_ask_zia_followups_bad_response)));
        ZDStartTest.run(4);
        assertTrue(ZDStartTest.clickInWindows(zia.getString(R.string.zd_common_wrongresponse)));
        ZDStartTest.run(2);
        assertTrue(ZDStartTest.clickInWindows(zia.getString(R.string.zd_ask_zia_feedback_submit_action)));
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.screenTexts(screen).contains(zia.getString(R.string.zd_ask_zia_feedback_submitted)));

        // Saved as a report named in the form, into the folder picked.
        ZDStartTest.clickTagged("zd_ask_zia_chart_save");
        ZDStartTest.run(4);
        type(ZDStartTest.findNode(ZDStartTest.findNode(screen, n -> "zd_ask_zia_save_name_input".equals(tag(n))),
                n -> SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null), "Regional sales");
        ZDStartTest.clickTagged("zd_ask_zia_save_folder_row");
        ZDStartTest.run(12);
        assertTrue(ZDStartTest.click(screen, "Regional"));
        ZDStartTest.run(4);
        ZDStartTest.clickTagged("zd_ask_zia_save_confirm");
        ZDStartTest.run(12);
        JsonObject saved = view("Regional sales");
        assertEquals("2002", saved.get("folderId").getAsString());

        // Added to the dashboard picked, under another name.
        assertTrue(ZDStartTest.click(screen, zia.getString(R.string.zd_ask_zia_add_to_dashboard)));
        ZDStartTest.run(4);
        type(ZDStartTest.findNode(ZDStartTest.findNode(screen, n -> "zd_ask_zia_save_name_input".equals(tag(n))),
                n -> SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null), "Sales by region card");
        ZDStartTest.clickTagged("zd_ask_zia_save_folder_row");
        ZDStartTest.run(12);
        assertTrue(ZDStartTest.click(screen, "Overview"));
        ZDStartTest.run(4);
        ZDStartTest.clickTagged("zd_ask_zia_save_dashboard_row");
        ZDStartTest.run(12);
        assertTrue(ZDStartTest.click(screen, "Sales Overview"));
        ZDStartTest.run(4);
        ZDStartTest.clickTagged("zd_ask_zia_save_confirm");
        ZDStartTest.run(12);
        String card = view("Sales by region card").get("viewId").getAsString();
        assertTrue(read("/zd/dashboards/5001").contains("\"" + card + "\""));

        // The saved report opens in the report screen.
        ZDStartTest.clickTagged("zd_ask_zia_chart_open_saved_report");
        Intent next = ZDStartTest.runToNextActivity();
        assertEquals(ReportViewActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getExtras().isEmpty());

        // Asked for the workspace's views, the answer lists them; a picked dashboard opens in its workspace.
        type(ZDStartTest.findNode(screen, n -> SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null), "list views");
        ZDStartTest.run(2);
        ZDStartTest.clickTagged("zd_ask_zia_send");
        ZDStartTest.run(12);
        assertTrue(ZDStartTest.click(screen, "Sales Overview"));
        next = ZDStartTest.runToNextActivity();
        assertEquals("com.zoho.dashboards.dashboardView.view.DashboardActivity", next.getComponent().getClassName());
        assertEquals(1001L, next.getLongExtra("workspaceId", 0));
        assertEquals(6001L, next.getLongExtra("orgId", 0));
        assertEquals(5001L, next.getLongExtra("dashboardId", 0));
    }

    /** The texts of all the app's windows. */
    private static java.util.List<String> texts() throws Exception {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (View w : ZDStartTest.windows()) texts.addAll(ZDStartTest.screenTexts(w));
        return texts;
    }

    private static String tag(SemanticsNode n) {
        return SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getTestTag());
    }

    private static void type(SemanticsNode field, String text) {
        SemanticsConfigurationKt.getOrNull(field.getConfig(), SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
    }

    /** The chart drawn under VIEW. */
    private static SingleChart chart(View view) {
        if (view instanceof SingleChart) return (SingleChart) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SingleChart c = chart(((ViewGroup) view).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    /** The view named NAME in the server's list of workspace 1001. */
    private static JsonObject view(String name) throws Exception {
        for (JsonElement v : JsonParser.parseString(read("/zd/workspace/1001/view")).getAsJsonObject().getAsJsonArray("viewList"))
            if (v.getAsJsonObject().get("viewName").getAsString().equals(name)) return v.getAsJsonObject();
        throw new AssertionError("the server has no view " + name);
    }

    private static String read(String path) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new URL(System.getProperty("zd.local.server") + path).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The entry of view ID in stubs/data/FILE.json. */
    private static JsonObject data(String file, String id) throws Exception {
        try (FileReader in = new FileReader("../stubs/data/" + file + ".json")) {
            for (JsonElement v : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray(file))
                if (v.getAsJsonObject().get("viewId").getAsString().equals(id)) return v.getAsJsonObject();
        }
        throw new AssertionError("no view " + id + " in " + file);
    }
}
