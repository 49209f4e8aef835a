package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.zoho.dashboards.zdapp.dashboard.ZDDashboardActivity;
import com.zoho.dashboards.zdapp.navigation.ZDDashboardRouteArgs;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Compose dashboard screen (ZDDashboardActivity, which nothing in the app starts yet), started directly with its
 * route arguments once signed in: titled with dashboard 5001's name, it shows a card per report of its layout, each
 * loaded from the local server; the summary card (Region Summary) shows the sums the server computes from the rows
 * (target/start/dashboard-screen.png). A tall window keeps all four cards in view. Its Region filter's sheet lists the
 * column's values; applied with none picked it filters nothing, with East picked the cards reload with it and the
 * summary shows East alone (dashboard-screen-filtered.png), and the bar's Reset brings every region back.
 */
public class ZDDashboardScreenJobTest extends StartedAppTest {
    @Test
    @Config(qualifiers = "h1600dp")
    public void theDashboardScreenShowsItsCardsWithTheirData() throws Exception {
        ZDStartTest.signInToHome();
        Intent intent = ZDDashboardRouteArgs.Companion.putExtras(new Intent(RuntimeEnvironment.getApplication(), ZDDashboardActivity.class),
                5001L, 1001L, 6001L, null, false);
        Activity dashboard = Robolectric.buildActivity(ZDDashboardActivity.class, intent).setup().get();
        List<String> titles = new ArrayList<>();
        titles.add(ZDReportJobTest.find("dashboards", "5001").get("viewName").getAsString());
        for (String report : new String[]{"4001", "4002", "4003", "4004"}) titles.add(ZDReportJobTest.find("reports", report).get("viewName").getAsString());
        List<List<String>> sums = ZDReportJobTest.regionLines(ZDReportJobTest.find("reports", "4004"));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 60 && !(texts.containsAll(titles) && shows(texts, sums)); i++) {
            ZDStartTest.run(1);
            texts = ZDStartTest.screenTexts(dashboard.getWindow().getDecorView());
        }
        ZDStartTest.show(dashboard, texts, "dashboard-screen");
        assertTrue("missing " + titles + " in " + texts, texts.containsAll(titles));
        assertTrue("missing " + sums + " in " + texts, shows(texts, sums));

        // The Region filter's sheet lists its column's values; with none picked (All unpicked), Apply applies no filter.
        List<String> regions = new ArrayList<>();
        for (List<String> line : sums) regions.add(line.get(0));
        openRegion(dashboard, regions);
        assertTrue(clickInSheet("Editor select all") && clickInSheet("Sheet apply"));
        texts = await(dashboard, t -> shows(t, sums));
        List<View> windows = ZDStartTest.windows();
        assertTrue("nothing picked, the sheet closes on every region: " + texts,
                windows.get(windows.size() - 1) == dashboard.getWindow().getDecorView() && shows(texts, sums));
        // East picked and applied: the cards reload with it, the summary shows East's sums alone.
        List<List<String>> east = sums.subList(regions.indexOf("East"), regions.indexOf("East") + 1);
        List<List<String>> others = new ArrayList<>(sums);
        others.removeAll(east);
        openRegion(dashboard, regions);
        assertTrue(clickInSheet("East") && clickInSheet("Sheet apply"));
        Predicate<List<String>> eastAlone = t -> shows(t, east) && others.stream().noneMatch(l -> Collections.indexOfSubList(t, l) >= 0);
        texts = await(dashboard, eastAlone);
        ZDStartTest.show(dashboard, texts, "dashboard-screen-filtered");
        assertTrue("East alone: " + texts, eastAlone.test(texts));
        // The bar's Reset clears the filters: every region again.
        assertTrue(ZDStartTest.click(dashboard.getWindow().getDecorView(), "Filter reset"));
        texts = await(dashboard, t -> shows(t, sums));
        assertTrue("reset, every region: " + texts, shows(texts, sums));
    }

    /** Opens the Region filter's sheet from its capsule; it lists REGIONS. */
    private static void openRegion(Activity dashboard, List<String> regions) throws Exception {
        assertTrue(ZDStartTest.click(dashboard.getWindow().getDecorView(), "Region"));
        List<String> sheet = new ArrayList<>();
        for (int i = 0; i < 40 && !sheet.containsAll(regions); i++) {
            ZDStartTest.run(1);
            List<View> windows = ZDStartTest.windows();
            sheet = ZDStartTest.screenTexts(windows.get(windows.size() - 1));
        }
        assertTrue("the Region sheet lists " + regions + ": " + sheet, sheet.containsAll(regions));
    }

    /** Clicks LABEL in the filter sheet (the top window). */
    private static boolean clickInSheet(String label) throws Exception {
        List<View> windows = ZDStartTest.windows();
        boolean clicked = ZDStartTest.click(windows.get(windows.size() - 1), label);
        ZDStartTest.run(2);
        return clicked;
    }

    /** The dashboard's texts once DONE holds of them, or after 20 seconds. */
    private static List<String> await(Activity dashboard, Predicate<List<String>> done) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 80 && !done.test(texts); i++) {
            ZDStartTest.run(1);
            texts = ZDStartTest.screenTexts(dashboard.getWindow().getDecorView());
        }
        return texts;
    }

    private static boolean shows(List<String> texts, List<List<String>> lines) {
        for (List<String> line : lines) if (Collections.indexOfSubList(texts, line) < 0) return false;
        return true;
    }
}
