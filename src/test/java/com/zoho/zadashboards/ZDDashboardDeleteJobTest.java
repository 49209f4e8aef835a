package com.zoho.zadashboards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.zoho.dashboards.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The job "delete a dashboard" (C1's more menu) from the program's start: signed in, a link opens dashboard 5001 (Sales
 * Overview, which the signed-in user administers); its more menu's Delete, confirmed, moves it to the local server's
 * trash and closes the screen.
 */
public class ZDDashboardDeleteJobTest extends StartedAppTest {
    @Test
    public void anOpenDashboardsMenuDeletesIt() throws Exception {
        ZDStartTest.signInToHome();
        Activity dashboard = ZDDashboardJobTest.open("5001");
        for (int i = 0; i < 80 && !ZDStartTest.screenTexts(dashboard.getWindow().getDecorView()).contains("Sales Overview"); i++) ZDStartTest.run(1);
        assertFalse(ZDTrashJobTest.names("/workspaces/1001/trash", "views").contains("Sales Overview"));
        dashboard.findViewById(R.id.dashboardMoreIcon).performClick();
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows(dashboard.getString(R.string.zd_delete_option)));
        ZDStartTest.run(4);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        for (int i = 0; i < 40 && !dashboard.isFinishing(); i++) ZDStartTest.run(1);
        assertTrue(ZDTrashJobTest.names("/workspaces/1001/trash", "views").contains("Sales Overview"));
        assertTrue(dashboard.isFinishing());
    }
}
