package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.dashboards.common.DZMarker;
import com.zoho.dashboards.common.MapUtils;
import com.zoho.dashboards.dataModals.DashboardsChartType;
import com.zoho.dashboards.dataModals.ReportDataModal;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import unnamed.MapMarker;
import unnamed.BitmapSettings;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The job "view a report" (D1) for a map, from the program's start: signed in, a link opens report 4008 (Units by
 * Country, a bubble map of the Shipments table's summed units by country, stubs/data); the screen reads the local
 * server's geocoded answer, and the app's own code lays it out as the map's markers: one a country, at the country's
 * point in the data's geo column, carrying the units summed here from the rows. MapLibre, the renderer, loads no style
 * here, so the test lays the markers out as the screen does once it reports one loaded.
 */
public class ZDMapJobTest extends StartedAppTest {
    @Test
    public void aMapPlacesEachCountrysUnitsAtItsPoint() throws Exception {
        ZDStartTest.signInToHome();
        ReportViewActivity report = (ReportViewActivity) ZDStartTest.openByLink("/workspace/1001/view/4008", ReportViewActivity.class.getName());
        ZDStartTest.show(report, ZDStartTest.screenTexts(report.getWindow().getDecorView()), "map");
        ReportDataModal answer = report.getReportPresenter().getReportProperties().getReportData();
        assertEquals(DashboardsChartType.GeoBubble, answer.getChartType());
        // The markers the map screen lays out once MapLibre reports its style loaded (MapViewHandler.initializeMap).
        List<MapMarker> markers = new ArrayList<>();
        MapUtils.INSTANCE.prepareGeoData(answer, false, false, layers -> {
            for (kotlin.Pair<BitmapSettings, ArrayList<MapMarker>> layer : layers.values()) markers.addAll(layer.getSecond());
            return kotlin.Unit.INSTANCE;
        });
        Map<String, Double> units = new TreeMap<>();
        JsonObject country = null;
        try (FileReader in = new FileReader("../stubs/data/tables.json")) {
            for (JsonElement t : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("tables"))
                if (t.getAsJsonObject().get("viewId").getAsString().equals("3003")) {
                    country = t.getAsJsonObject().getAsJsonArray("columns").get(1).getAsJsonObject().getAsJsonObject("geo");
                    for (JsonElement row : t.getAsJsonObject().getAsJsonArray("rows")) {
                        JsonArray r = row.getAsJsonArray();
                        units.merge(r.get(1).getAsString(), r.get(2).getAsDouble(), Double::sum);
                    }
                }
        }
        Map<String, Double> shown = new TreeMap<>();
        for (MapMarker m : markers) {
            com.zoho.dashboards.dataModals.EntryInfo e = ((DZMarker) m).getEntryInfoList().get(0);
            String name = String.valueOf(e.getData().get(0));
            JsonArray point = country.getAsJsonArray(name);
            assertEquals(name, point.get(0).getAsDouble(), m.getLon(), 1e-6);
            assertEquals(name, point.get(1).getAsDouble(), m.getLat(), 1e-6);
            shown.put(name, ((Number) e.getData().get(1)).doubleValue());
        }
        assertEquals(units, shown);
    }
}
