package com.zoho.zadashboards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import org.junit.Test;

import java.time.Duration;
import java.util.List;

/**
 * The home's pull-to-refresh (B1): a workspace added on the local server after the home has loaded (Harbor Fleet) shows
 * once the home's list is pulled down. Writes target/start/refresh.png.
 */
public class ZDHomeRefreshJobTest extends StartedAppTest {
    @Test
    public void aPullShowsAWorkspaceAddedOnTheServer() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        ZDOrgPickerJobTest.send("POST", "/zd/workspaces", "6001", "{\"workspaceName\":\"Harbor Fleet\"}");
        assertFalse(ZDStartTest.screenTexts(home.getWindow().getDecorView()).contains("Harbor Fleet"));
        // A finger's drag down the list, from its top, as the screen gets it.
        Rect list = ZDStartTest.findNode(null, n -> "zd_home_item_list".equals(SemanticsConfigurationKt.getOrNull(n.getConfig(),
                SemanticsProperties.INSTANCE.getTestTag()))).getBoundsInWindow();
        View root = home.getWindow().getDecorView();
        float x = (list.getLeft() + list.getRight()) / 2, y = list.getTop() + 10;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20L, action, x, y + Math.min(step, 11) * 30, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        ZDStartTest.run(12);
        List<String> texts = ZDStartTest.screenTexts(root);
        ZDStartTest.show(home, texts, "refresh");
        assertTrue(texts.contains("Harbor Fleet") && texts.contains("Sales Analytics"));
    }
}
