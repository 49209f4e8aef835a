package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zoho.dashboards.zdapp.gallery.ZDGalleryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery job from the program's start (README "Start"): on the sign-in carousel, "Try our samples" opens the
 * sample gallery, which shows the local server's sample catalogue (its /sample answer). Writes target/start/gallery.png.
 */
@Config(sdk = 35, instrumentedPackages = {"com.zoho.zadashboards", "org.maplibre", "com.zoho.dashboards.zdapp.di.network"}, shadows = ShadowDashboardUrlResolver.class)
public class ZDGalleryJobTest extends StartedAppTest {
    @Test
    public void samplesOpenTheGalleryWithTheServersCatalogue() throws Exception {
        Activity launcher = ZDStartTest.startLauncher();
        ZDStartTest.runToFirstScreen(launcher);
        assertTrue(ZDStartTest.click(launcher.getWindow().getDecorView(), launcher.getString(com.zoho.dashboards.zdapp.R.string.zd_login_samples)));
        Intent next = ZDStartTest.runToNextActivity();
        assertEquals(ZDGalleryActivity.class.getName(), next.getComponent().getClassName());
        Activity gallery = Robolectric.buildActivity(ZDGalleryActivity.class, next).setup().get();
        // Robolectric draws no frames; drawing the window lets Compose lay out the grid's rows, as a display's frames do.
        View window = gallery.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        List<String> names = sampleNames(), texts = new ArrayList<>();
        for (int i = 0; i < 80 && !texts.containsAll(names); i++) {
            ZDStartTest.run(1);
            window.draw(frame);
            texts = ZDStartTest.screenTexts(window);
        }
        ZDStartTest.click(window, gallery.getString(com.zoho.dashboards.zdapp.R.string.zd_whats_new_skip)); // for the picture
        ZDStartTest.run(2);
        window.draw(frame);
        ZDStartTest.show(gallery, texts, "gallery");
        assertTrue(!names.isEmpty() && texts.containsAll(names));
    }

    /** The sample workspaces' names in the local server's /sample answer. */
    private static List<String> sampleNames() throws Exception {
        List<String> names = new ArrayList<>();
        String answer = new String(new URL(System.getProperty("zd.local.server") + "/zd/sample").openStream().readAllBytes(), StandardCharsets.UTF_8);
        for (JsonElement w : JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("data")) names.add(w.getAsJsonObject().get("workspaceName").getAsString());
        return names;
    }
}
