package com.zoho.zadashboards;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import androidx.compose.ui.semantics.*;
import androidx.compose.ui.text.AnnotatedString;
import com.zoho.dashboards.R;
import com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import java.util.*;
import java.util.function.Predicate;

/** The job "delete one's own comment": the signed-in user's comment on a report (as in ZDCommentsJobTest) is recognised
 *  as theirs (the sign-in primes the legacy user details), so it offers Delete, and deleting it removes it from the server. */
public class ZDOwnCommentJobTest extends StartedAppTest {
    @Test
    public void theSignedInUsersOwnCommentOffersDeleteAndDeletesIt() throws Exception {
        ZDStartTest.signInToHome();
        String view = System.getProperty("zd.local.server") + "/workspace/1002/view/4005", mine = "Mine, to be deleted";
        Robolectric.buildActivity(ZDLauncherActivity.class, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(view))).setup();
        Intent next = ZDStartTest.runToNextActivity();
        while (!next.getComponent().getClassName().endsWith(".ReportViewActivity")) next = ZDStartTest.runToNextActivity();
        var screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        try { screen.setup(); } catch (NullPointerException e) { } // the legacy screen's theme recreate (ZDCommentsJobTest)
        ZDStartTest.run(40);
        act(n -> "commentButton".equals(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getTestTag())), SemanticsActions.INSTANCE.getOnClick(), null, 20);
        Activity report = screen.get();
        act(n -> SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null, null, mine, 4);
        List<SemanticsNode> bar = ZDStartTest.findNode(null, text(report.getString(R.string.zd_comment_text_style_strikethrough))).getParent().getChildren();
        act(n -> n.getId() == bar.get(bar.size() - 1).getId(), SemanticsActions.INSTANCE.getOnClick(), null, 20);
        assertTrue(server(view).contains(mine));
        // A long press on one's own comment offers Delete; Delete asks, and its confirm removes the comment.
        act(text(mine), SemanticsActions.INSTANCE.getOnLongClick(), null, 8);
        act(text(report.getString(R.string.zd_comment_options_delete)), SemanticsActions.INSTANCE.getOnClick(), null, 8);
        act(text(report.getString(R.string.zd_comment_delete)), SemanticsActions.INSTANCE.getOnClick(), null, 20);
        List<String> texts = ZDStartTest.screenTexts(report.getWindow().getDecorView());
        ZDStartTest.show(report, texts, "own-comment-deleted");
        assertFalse(server(view).contains(mine) || texts.contains(mine));
    }

    /** The server's list of the view's comments (GET /zd/workspace/WS/view/V/discussion). */
    private static String server(String view) throws Exception { try (Scanner in = new Scanner(new java.net.URL(view.replace("/workspace/", "/zd/workspace/") + "/discussion").openStream(), "UTF-8")) { return in.useDelimiter("\\A").next(); } }

    private static Predicate<SemanticsNode> text(String s) { return n -> String.valueOf(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText())).equals("[" + s + "]"); }
    /** Sets TEXT into the first node that MATCHES, or runs ACTION (click, long click) on it or its nearest ancestor having it; then runs STEPS. */
    private static void act(Predicate<SemanticsNode> matches, SemanticsPropertyKey<? extends AccessibilityAction<?>> action, String text, int steps) throws Exception {
        SemanticsNode n = ZDStartTest.findNode(null, matches);
        if (text != null) SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
        else { while (SemanticsConfigurationKt.getOrNull(n.getConfig(), action) == null) n = n.getParent(); ((kotlin.jvm.functions.Function0<?>) SemanticsConfigurationKt.getOrNull(n.getConfig(), action).getAction()).invoke(); }
        ZDStartTest.run(steps);
    }

}
