package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The job "view the underlying data" (D4) from the program's start: signed in, a link opens report 4004 (Region
 * Summary, over the Orders table 3001); its "more" menu's "View underlying data" opens the underlying-data screen,
 * which asks the local server for the report's rows and lists them: the table's columns and its raw rows (number,
 * date, region, product, units, sales) as stubs/data holds them; target/start/underlying.png.
 */
public class ZDUnderlyingDataJobTest extends StartedAppTest {
    @Test
    public void theReportMenusUnderlyingDataListsTheRawRows() throws Exception {
        ZDStartTest.signInToHome();
        Activity report = ZDStartTest.openByLink("/workspace/1001/view/4004", ReportViewActivity.class.getName());
        ZDStartTest.clickTagged("moreButton");
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows(report.getString(com.zoho.dashboards.R.string.zd_report_view_underlying_data_text)));
        ZDStartTest.run(40);
        List<String> texts = new ArrayList<>();
        for (View w : ZDStartTest.windows()) texts.addAll(ZDStartTest.screenTexts(w));
        ZDStartTest.show(report, texts, "underlying");
        assertTrue(Collections.indexOfSubList(texts, Arrays.asList("Order Date", "Region", "Product", "Units", "Sales")) >= 0);
        // The first rows of the Orders table (tables.json, viewId 3001), each after its number, as the screen shows them.
        JsonArray rows = null;
        try (FileReader in = new FileReader("../stubs/data/tables.json")) {
            for (JsonElement t : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("tables"))
                if (t.getAsJsonObject().get("viewId").getAsString().equals("3001")) rows = t.getAsJsonObject().getAsJsonArray("rows");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH), shown = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        for (int i = 0; i < 8; i++) {
            JsonArray r = rows.get(i).getAsJsonArray();
            List<String> line = Arrays.asList(String.valueOf(i + 1), shown.format(day.parse(r.get(0).getAsString())), r.get(1).getAsString(),
                    r.get(2).getAsString(), String.valueOf(r.get(3).getAsInt()), String.format(Locale.ROOT, "%.2f", r.get(4).getAsDouble()));
            assertTrue(line.toString(), Collections.indexOfSubList(texts, line) >= 0);
        }
    }

}
