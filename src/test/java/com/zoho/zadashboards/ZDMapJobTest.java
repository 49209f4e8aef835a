package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import androidx.collection.LongSparseArray;
import com.zoho.dashboards.common.DZMarker;
import com.zoho.dashboards.dataModals.DashboardsChartType;
import com.zoho.dashboards.dataModals.EntryInfo;
import com.zoho.dashboards.reportView.ReportViewActivity;
import com.zoho.dashboards.reportView.viewHandlers.MapViewHandler;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.plugins.annotation.Symbol;
import unnamed.MapOverlayManager;
import java.io.FileReader;
import java.util.Map;
import java.util.TreeMap;

/**
 * The job "view a report" (D1) for a map, from the program's start: signed in, a link opens report 4008 (Units by
 * Country, a bubble map of the Shipments table's summed units by country, stubs/data); the screen reads the local
 * server's geocoded answer and, once MapLibre reports its style loaded (its renderer is the stand-in
 * ShadowMapRenderer), lays it out in the map's marker layer: a symbol a country, at the country's point in the
 * data's geo column, its marker carrying the units summed here from the rows.
 */
public class ZDMapJobTest extends StartedAppTest {
    @Test
    public void aMapPlacesEachCountrysUnitsAtItsPoint() throws Exception {
        ZDStartTest.signInToHome();
        ReportViewActivity report = (ReportViewActivity) ZDStartTest.openByLink("/workspace/1001/view/4008", ReportViewActivity.class.getName());
        ZDStartTest.show(report, ZDStartTest.screenTexts(report.getWindow().getDecorView()), "map");
        assertEquals(DashboardsChartType.GeoBubble, report.getReportPresenter().getReportProperties().getReportData().getChartType());
        MapOverlayManager map = ((MapViewHandler) ReflectionHelpers.getField(report, "mapViewHandler")).getZmapMap();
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
        LongSparseArray<Symbol> symbols = map.markerLayerHolder.getAnnotations();
        for (int i = 0; i < symbols.size(); i++) {
            LatLng at = symbols.valueAt(i).getLatLng();
            EntryInfo e = ((DZMarker) map.nativeMarkerMap.get(symbols.valueAt(i))).getEntryInfoList().get(0);
            String name = String.valueOf(e.getData().get(0));
            JsonArray point = country.getAsJsonArray(name);
            assertEquals(name, point.get(0).getAsDouble(), at.getLongitude(), 1e-6);
            assertEquals(name, point.get(1).getAsDouble(), at.getLatitude(), 1e-6);
            shown.put(name, ((Number) e.getData().get(1)).doubleValue());
        }
        assertEquals(units, shown);
    }
}
