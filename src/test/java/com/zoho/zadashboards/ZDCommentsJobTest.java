package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * The job "comment on a view" (C6): on a report's screen (opened by a link from the launcher) the comment button shows
 * the report's comments as the local server lists them (stubs/data/comments.json); a comment typed and sent there
 * shows in the list and is kept by the server (comments.png, comments-posted.png).
 */
public class ZDCommentsJobTest extends StartedAppTest {
    @Test
    public void theCommentButtonListsTheViewsCommentsAndPostsOne() throws Exception {
        ZDStartTest.signInToHome();
        String view = System.getProperty("zd.local.server") + "/workspace/1002/view/4005";
        Robolectric.buildActivity(ZDLauncherActivity.class, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(view))).setup();
        Intent next = ZDStartTest.runToNextActivity();
        while (!next.getComponent().getClassName().endsWith(".ReportViewActivity")) next = ZDStartTest.runToNextActivity();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        // The first legacy screen of a process recreates itself once for the theme; Robolectric's recreate fails at its window-focus step, the new one is up.
        try { screen.setup(); } catch (NullPointerException e) { }
        ZDStartTest.run(40);
        act(n -> "commentButton".equals(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getTestTag())), null);
        ZDStartTest.run(20);
        Activity report = screen.get();
        List<String> texts = ZDStartTest.screenTexts(report.getWindow().getDecorView());
        ZDStartTest.show(report, texts, "comments");
        assertTrue(texts.contains("Chat volume keeps growing."));
        // A comment typed into the composer and sent by the send button (the end of the style bar typing shows).
        String posted = "Posted from the comments job test";
        act(n -> SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null, posted);
        ZDStartTest.run(4);
        String strike = report.getString(com.zoho.dashboards.R.string.zd_comment_text_style_strikethrough);
        List<SemanticsNode> bar = ZDStartTest.findNode(null, n -> String.valueOf(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText())).equals("[" + strike + "]")).getParent().getChildren();
        act(n -> n.getId() == bar.get(bar.size() - 1).getId(), null);
        ZDStartTest.run(20);
        texts = ZDStartTest.screenTexts(report.getWindow().getDecorView());
        ZDStartTest.show(report, texts, "comments-posted");
        assertTrue(texts.contains(posted));
        // The server lists it too (GET /zd/workspace/WS/view/V/discussion).
        try (java.util.Scanner in = new java.util.Scanner(new URL(view.replace("/workspace/", "/zd/workspace/") + "/discussion").openStream(), "UTF-8")) { assertTrue(in.useDelimiter("\\A").next().contains(posted)); }
    }

    /** Clicks the node that MATCHES in any window, or sets TEXT into it. */
    private static void act(Predicate<SemanticsNode> matches, String text) throws Exception {
        SemanticsNode n = ZDStartTest.findNode(null, matches);
        if (text == null) ((kotlin.jvm.functions.Function0<?>) SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        else SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
    }

}
