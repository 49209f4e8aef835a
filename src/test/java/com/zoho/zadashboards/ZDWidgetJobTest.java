package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zoho.dashboards.dataModals.ReportProperties;
import com.zoho.dashboards.dataModals.WidgetData;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The job "view a report" (D1) for a KPI widget, from the program's start: signed in, a link opens report 4007 (Sales
 * Total, a widget of the Orders table's summed sales, summed units and average sale, stubs/data); it shows each
 * measure's value as the local server computes it from the rows, each under its label (the first's above its value,
 * the second's and third's with theirs); target/start/widget.png. Then a link opens report 4099 (Resolution Levels, a
 * bullet widget of seven level bounds with its first level colour overridden): it opens with its widget read;
 * target/start/bulletwidget.png.
 */
public class ZDWidgetJobTest extends StartedAppTest {
    @Test
    public void aWidgetShowsItsMeasuresComputedFromTheRows() throws Exception {
        ZDStartTest.signInToHome();
        Activity report = ZDStartTest.openByLink("/workspace/1001/view/4007", ReportViewActivity.class.getName());
        List<String> texts = new ArrayList<>();
        for (View w : ZDStartTest.windows()) texts.addAll(ZDStartTest.screenTexts(w));
        ZDStartTest.show(report, texts, "widget");
        double sales = 0, units = 0;
        int n = 0;
        try (FileReader in = new FileReader("../stubs/data/tables.json")) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("tables").get(0).getAsJsonObject().getAsJsonArray("rows")) {
                JsonArray r = e.getAsJsonArray();
                units += r.get(3).getAsDouble();
                sales += r.get(4).getAsDouble();
                n++;
            }
        }
        DecimalFormat shown = new DecimalFormat("#,##0.##");
        for (String value : Arrays.asList(shown.format(sales), shown.format(units), shown.format(Math.round(sales / n * 100) / 100.0)))
            assertTrue(value + " in " + texts, texts.stream().anyMatch(t -> t.contains(value)));
        List<String> first = Arrays.asList("Sum of Sales", shown.format(sales));
        assertTrue(first + " in " + texts, Collections.indexOfSubList(texts, first) >= 0);

        // Report 4099 (Resolution Levels) is a bullet (LAYOUT 7) of seven level bounds whose first level colour is
        // overridden (levelMarker.color[0], 14042433 = #d64541): it opens with its widget read, not the unknown error.
        Activity bullet = ZDStartTest.openByLink("/workspace/1002/view/4099", ReportViewActivity.class.getName());
        List<String> shownTexts = ZDStartTest.screenTexts(bullet.getWindow().getDecorView());
        ZDStartTest.show(bullet, shownTexts, "bulletwidget");
        assertTrue(shownTexts.toString(), !shownTexts.contains(bullet.getString(com.zoho.dashboards.R.string.dashboards_unknownError)));
        ReportProperties read = ((ReportViewActivity) bullet).getReportPresenter().getReportProperties();
        assertTrue("no report read: " + shownTexts, read != null && read.getReportData() != null && bullet.findViewById(com.zoho.dashboards.R.id.textCardComposeView) != null);
        WidgetData widget = read.getReportData().getWidgetData();
        assertTrue(widget.getWidgetLayout() + " " + widget.getZdWidgetItemDataModel(), widget.getWidgetLayout() == 7
                && widget.getZdWidgetItemDataModel().getLevelColors().stream().anyMatch(c -> c.equalsIgnoreCase("#d64541")));
    }
}
