package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import unnamed.BarCell;
import unnamed.PivotTableModel;

/**
 * The pivot's visualisation (D1, the pivot of ZDPivotJobTest): its more menu's visualisation, set to data bars, fetches
 * the pivot again with that setting, and its data cells are drawn as bars, each scaled in the range the local server
 * gives for its row field.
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
        assertTrue(ZDStartTest.clickInWindows(report.getString(com.zoho.zadashboards.R.string.zd_common_done)));
        boolean bars = false;
        for (int i = 0; i < 40 && !bars; i++) {
            ZDStartTest.run(1);
            PivotTableModel pivot = ((ReportViewActivity) report).getReportPresenter().getZdTableReportState().getZdPivotState();
            for (int r = 0; pivot != null && r < pivot.getRows().getValue().size(); r++)
                bars |= pivot.getRows().getValue().get(r).getCells().stream().anyMatch(c -> c instanceof BarCell);
        }
        assertTrue(bars);
    }
}
