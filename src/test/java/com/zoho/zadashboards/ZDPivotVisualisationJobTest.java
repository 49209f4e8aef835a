package com.zoho.zadashboards;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.zoho.dashboards.reportView.ReportViewActivity;
import com.zoho.zdcore.zdcommon.libs.ZDColor;
import org.junit.Test;
import java.util.List;
import unnamed.BarCell;
import unnamed.PivotTableModel;

/**
 * The pivot's visualisation (D1, the pivot of ZDPivotJobTest): its more menu's visualisation, set to data bars with
 * their data, fetches the pivot again with that setting, and its data cells are drawn as bars, each scaled in the range
 * the local server gives for its row field: a bar cell shows its value and its bar in the colour the server answered
 * for its measure (target/start/databars.png).
 */
public class ZDPivotVisualisationJobTest extends StartedAppTest {
    @Test
    public void itsMenusVisualisationDrawsDataBars() throws Exception {
        ZDStartTest.signInToHome();
        Activity report = ZDStartTest.openByLink("/workspace/1001/view/4009", ReportViewActivity.class.getName());
        ZDStartTest.clickTagged("moreButton");
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows(report.getString(com.zoho.zadashboards.R.string.zd_pivot_visuals)));
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows(report.getString(com.zoho.zadashboards.R.string.zd_pivot_visuals_databar)));
        ZDStartTest.run(2);
        assertTrue(ZDStartTest.clickInWindows(report.getString(com.zoho.zadashboards.R.string.zd_pivot_visuals_databar_with_data)));
        ZDStartTest.run(2);
        assertTrue(ZDStartTest.clickInWindows(report.getString(com.zoho.zadashboards.R.string.zd_common_done)));
        BarCell bar = null;
        PivotTableModel pivot = null;
        for (int i = 0; i < 40 && bar == null; i++) {
            ZDStartTest.run(1);
            pivot = ((ReportViewActivity) report).getReportPresenter().getZdTableReportState().getZdPivotState();
            for (int r = 0; pivot != null && bar == null && r < pivot.getRows().getValue().size(); r++)
                bar = (BarCell) pivot.getRows().getValue().get(r).getCells().stream().filter(c -> c instanceof BarCell).findFirst().orElse(null);
        }
        assertNotNull(bar);
        ZDStartTest.run(4);
        View root = report.getWindow().getDecorView();
        List<String> texts = ZDStartTest.screenTexts(root);
        ZDStartTest.show(report, texts, "databars");
        assertTrue(bar.getData().getFormattedValue() + " in " + texts, texts.contains(bar.getData().getFormattedValue()));
        String key = bar.getMinMaxKey();
        ZDColor colour = pivot.getVisualizationProvider().getFormatFor(key.substring(key.lastIndexOf(',') + 1));
        assertNotNull("no bar colour for " + key, colour);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        boolean drawn = false;
        for (int x = 0; x < picture.getWidth() && !drawn; x++)
            for (int y = 0; y < picture.getHeight() && !drawn; y++) drawn = picture.getPixel(x, y) == colour.toArgb();
        assertTrue("no bar drawn in " + colour, drawn);
    }
}
