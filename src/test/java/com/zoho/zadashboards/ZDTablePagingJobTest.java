package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The job "view a report" (D1) for a table past its first page, from the program's start: signed in, a link opens
 * table 3003 (Shipments, 450 rows in stubs/data); the first load holds the server's first page of 200 rows, and
 * scrolling to row 250 has the table ask the local server for the page that holds it, whose rows it then shows;
 * target/start/tablepage.png.
 */
public class ZDTablePagingJobTest extends StartedAppTest {
    @Test
    public void scrollingPastTheFirstPageLoadsTheNextPage() throws Exception {
        ZDStartTest.signInToHome();
        Activity table = ZDStartTest.openByLink("/workspace/1001/view/3003", ReportViewActivity.class.getName());
        List<String> row250 = row(250);
        List<String> row1 = row(1);
        assertTrue(Collections.indexOfSubList(ZDStartTest.screenTexts(table.getWindow().getDecorView()), row1) >= 0);
        // The table's list: the scrollable node that holds the first row's date.
        SemanticsNode list = ZDStartTest.findNode(null, n -> SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getScrollToIndex()) != null
                && shows(n, row1.get(0)));
        // The list's item 0 is its header, so row n is item n.
        ((kotlin.jvm.functions.Function1<Integer, Boolean>) SemanticsConfigurationKt.getOrNull(list.getConfig(), SemanticsActions.INSTANCE.getScrollToIndex()).getAction()).invoke(250);
        ZDStartTest.run(40);
        List<String> texts = ZDStartTest.screenTexts(table.getWindow().getDecorView());
        ZDStartTest.show(table, texts, "tablepage");
        assertTrue(row250 + " in " + texts, Collections.indexOfSubList(texts, row250) >= 0);
    }

    /** Whether NODE or a node under it shows TEXT. */
    private static boolean shows(SemanticsNode node, String text) {
        if (String.valueOf(SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText())).equals("[" + text + "]")) return true;
        for (SemanticsNode child : node.getChildren()) if (shows(child, text)) return true;
        return false;
    }

    /** Row N (from 1) of the Shipments table as the table shows it: its date, country and units. */
    private static List<String> row(int n) throws Exception {
        try (FileReader in = new FileReader("../stubs/data/tables.json")) {
            for (JsonElement t : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("tables")) {
                if (!t.getAsJsonObject().get("viewId").getAsString().equals("3003")) continue;
                JsonArray r = t.getAsJsonObject().getAsJsonArray("rows").get(n - 1).getAsJsonArray();
                String date = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(r.get(0).getAsString()));
                return Arrays.asList(date, r.get(1).getAsString(), r.get(2).getAsString());
            }
        }
        throw new AssertionError("no table 3003");
    }
}
