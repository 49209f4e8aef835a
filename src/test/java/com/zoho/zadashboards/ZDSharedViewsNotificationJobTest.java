package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsTestTags;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * A "shared views with you" notification (F1): in the inbox, a tap on a share of several views shows the list of them
 * (the local server's notification 9501 shares dashboard 5002 and report 4005), and a view picked there opens.
 */
public class ZDSharedViewsNotificationJobTest extends StartedAppTest {
    @Test
    public void aShareOfSeveralViewsListsThemAndOpensThePickedOne() throws Exception {
        Activity home = ZDStartTest.signInToHome();
        assertTrue(ZDStartTest.click(home.getWindow().getDecorView(), home.getString(com.zoho.dashboards.zdfeature.home.R.string.zd_home_cd_notifications_unread)));
        ZDStartTest.run(12);
        ZDStartTest.clickTagged(ZDNotificationsTestTags.INSTANCE.itemRow("9501"));
        ZDStartTest.run(4);
        List<String> texts = new ArrayList<>();
        for (View w : ZDStartTest.windows()) texts.addAll(ZDStartTest.screenTexts(w));
        assertTrue(texts.toString(), texts.contains("Support Overview") && texts.contains("Tickets by Channel"));
        assertTrue(ZDStartTest.clickInWindows("Tickets by Channel"));
        Intent next = ZDStartTest.runToNextActivity();
        assertTrue(next.getComponent().getClassName().endsWith("ReportViewActivity") && next.getExtras().get("reportId").toString().equals("4005"));
    }
}
