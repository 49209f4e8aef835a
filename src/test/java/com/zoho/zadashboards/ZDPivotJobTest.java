package com.zoho.zadashboards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The job "view a report" (D1) for a pivot, from the program's start: signed in, a link opens report 4009 (Sales
 * Pivot: Sales and Units of the Orders table by Region and Product, stubs/data); it shows each product's and each
 * region's sums as the local server computes them from the rows (target/start/pivot.png). Its more menu's show/hide
 * totals, set to hide the subtotals, fetches the pivot again with that setting: the regions' subtotal rows go, the
 * products' rows stay. Saved, the setting is kept by the server: the report opened again shows no subtotals.
 */
public class ZDPivotJobTest extends StartedAppTest {
    @Test
    public void aPivotShowsItsSumsAndItsMenuHidesAndSavesTheSubtotals() throws Exception {
        ZDStartTest.signInToHome();
        Activity report = ZDStartTest.openByLink("/workspace/1001/view/4009", ReportViewActivity.class.getName());
        // Sales by Region, and by Region and Product (Orders: Region is column 1, Product 2, Sales 4).
        Map<String, Double> regions = new TreeMap<>(), products = new TreeMap<>();
        try (FileReader in = new FileReader("../stubs/data/tables.json")) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("tables").get(0).getAsJsonObject().getAsJsonArray("rows")) {
                JsonArray r = e.getAsJsonArray();
                regions.merge(r.get(1).getAsString(), r.get(4).getAsDouble(), Double::sum);
                products.merge(r.get(1).getAsString() + "/" + r.get(2).getAsString(), r.get(4).getAsDouble(), Double::sum);
            }
        }
        DecimalFormat shown = new DecimalFormat("#,##0.##");
        String first = regions.keySet().iterator().next();
        List<String> subtotals = new ArrayList<>(), leaves = new ArrayList<>();
        subtotals.add(shown.format(regions.get(first)));
        for (Map.Entry<String, Double> p : products.entrySet()) if (p.getKey().startsWith(first + "/")) leaves.add(shown.format(p.getValue()));
        List<String> texts = texts(report, subtotals, leaves, true);
        ZDStartTest.show(report, texts, "pivot");
        assertTrue(subtotals + " " + leaves + " in " + texts, texts.containsAll(subtotals) && texts.containsAll(leaves));
        ZDStartTest.clickTagged("moreButton");
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows(report.getString(com.zoho.zadashboards.R.string.zd_table_show_hide)));
        ZDStartTest.run(8);
        // The first row of the sheet is the row subtotals': hide them, and apply.
        assertTrue(ZDStartTest.clickInWindows(report.getString(com.zoho.zadashboards.R.string.zd_pivot_total_position_hide)));
        ZDStartTest.run(2);
        ZDStartTest.clickTagged("zd_show_hide_done");
        texts = texts(report, subtotals, leaves, false);
        assertTrue(leaves + " in " + texts, texts.containsAll(leaves));
        assertFalse(subtotals + " in " + texts, texts.containsAll(subtotals));
        ZDStartTest.clickTagged("saveButton");
        String saved = report.getString(com.zoho.zadashboards.R.string.zd_pivot_save_success);
        List<String> bar = new ArrayList<>();
        for (int i = 0; i < 20 && !bar.contains(saved); i++) {
            ZDStartTest.run(1);
            bar.clear();
            for (View w : ZDStartTest.windows()) bar.addAll(ZDStartTest.screenTexts(w));
        }
        assertTrue(saved + " in " + bar, bar.contains(saved));
        report = ZDStartTest.openByLink("/workspace/1001/view/4009", ReportViewActivity.class.getName());
        texts = texts(report, subtotals, leaves, false);
        assertTrue(leaves + " in " + texts, texts.containsAll(leaves));
        assertFalse(subtotals + " in " + texts, texts.containsAll(subtotals));
    }

    /** The report's texts once they hold LEAVES, and SUBTOTALS or not as SHOWN says (or after ten seconds). */
    private static List<String> texts(Activity report, List<String> subtotals, List<String> leaves, boolean shown) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 40 && !(texts.containsAll(leaves) && texts.containsAll(subtotals) == shown); i++) {
            ZDStartTest.run(1);
            texts = ZDStartTest.screenTexts(report.getWindow().getDecorView());
        }
        return texts;
    }
}
