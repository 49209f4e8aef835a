package com.zoho.zadashboards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.zoho.dashboards.reportView.ReportViewActivity;
import org.junit.Test;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * The job "share a view" (C5) from the program's start: signed in, a link opens report 4004; its "more" menu's "Share"
 * opens the share screen, which loads the view's share details from the local server (the mail subject it computes
 * from the signed-in user's name, stubs/data/org.json). Typing part of a name lists the server's contacts; picking
 * Ben Okafor and pressing Share sends the share, which the server records, and "Who can access" then lists him
 * (share.png, share-who.png).
 */
public class ZDShareJobTest extends StartedAppTest {
    @Test
    public void theReportMenusShareSharesTheViewWithAUser() throws Exception {
        ZDStartTest.signInToHome();
        Activity report = ZDStartTest.openByLink("/workspace/1001/view/4004", ReportViewActivity.class.getName());
        act(n -> "moreButton".equals(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getTestTag())), null);
        ZDStartTest.run(8);
        assertTrue(ZDStartTest.clickInWindows(report.getString(com.zoho.dashboards.R.string.zd_share_option)));
        ZDStartTest.run(40);
        String details = System.getProperty("zd.local.server") + "/zd/workspaces/1001/share/shareddetails?CONFIG=" + URLEncoder.encode("{\"viewIds\":[4004]}", "UTF-8");
        assertFalse(read(details).contains("ben.okafor@example.com"));
        // Typing in the screen's search field lists the users and groups the server knows (GET /workspaces/1001/contacts).
        SemanticsNode search = ZDStartTest.findNode(null, n -> SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null);
        ((kotlin.jvm.functions.Function0<?>) SemanticsConfigurationKt.getOrNull(search.getConfig(), SemanticsActions.INSTANCE.getRequestFocus()).getAction()).invoke();
        act(n -> n.getId() == search.getId(), "e");
        ZDStartTest.run(8);
        ZDStartTest.show(report, texts(), "share");
        assertTrue("the share screen lists no contacts: " + texts(), texts().containsAll(java.util.Arrays.asList("Ben Okafor", "Chen Wei", "Regional managers")));
        assertTrue(ZDStartTest.clickInWindows("Ben Okafor"));
        ZDStartTest.run(4);
        // The new share's form carries the subject the server answers for it (GET /workspaces/1001/share/viewdetails).
        assertTrue(ZDStartTest.findNode(null, n -> String.valueOf(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getEditableText())).equals("Ana Lima has shared views with you")) != null);
        act(n -> "shareButton".equals(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getTestTag())), null);
        ZDStartTest.run(20);
        // The server keeps the share (PUT /workspaces/1001/share), and the screen's "Who can access" lists him.
        assertTrue(read(details).contains("ben.okafor@example.com"));
        assertTrue(ZDStartTest.clickInWindows(report.getString(com.zoho.dashboards.R.string.share_view_who_can_access)));
        ZDStartTest.run(12);
        ZDStartTest.show(report, texts(), "share-who");
        assertTrue(texts().contains("Ben Okafor"));
    }

    /** The texts of all the app's windows. */
    private static List<String> texts() throws Exception {
        List<String> texts = new ArrayList<>();
        for (View w : ZDStartTest.windows()) texts.addAll(ZDStartTest.screenTexts(w));
        return texts;
    }

    /** Clicks the node that MATCHES in any window, or sets TEXT into it. */
    private static void act(Predicate<SemanticsNode> matches, String text) throws Exception {
        SemanticsNode n = ZDStartTest.findNode(null, matches);
        if (text == null) ((kotlin.jvm.functions.Function0<?>) SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        else SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
    }

    private static String read(String url) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new URL(url).openStream(), "UTF-8")) { return in.useDelimiter("\\A").next(); }
    }
}
