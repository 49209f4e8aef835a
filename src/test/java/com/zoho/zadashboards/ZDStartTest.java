package com.zoho.zadashboards;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.room.MultiInstanceInvalidationService;

import com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start, as Android would run it (README "Start"): the stand-ins first (StartedAppTest), then the manifest's Application (ZADApplication) created with its onCreate,
 * then the manifest's launcher intent starting ZDLauncherActivity, run to its first screen. It prints the screen's
 * texts and writes its picture to target/start/.
 */
public class ZDStartTest extends StartedAppTest {
    @Test
    public void signedOutStartShowsTheSignInCarousel() throws Exception {
        Activity activity = startLauncher();
        List<String> texts = runToFirstScreen(activity);
        show(activity, texts, "launcher");
        // With nobody signed in, the first screen is the sign-in carousel: its first page and its sign-in button.
        assertTrue(texts.contains(activity.getString(com.zoho.dashboards.zdapp.R.string.zd_carousel_title_1)));
        assertTrue(texts.contains(activity.getString(com.zoho.dashboards.zdapp.R.string.zd_login_sign_in)));
    }

    @Test
    public void signingInGoesOnToHome() throws Exception {
        Activity activity = signInToHome();
        List<String> texts = screenTexts(activity.getWindow().getDecorView());
        show(activity, texts, "home");
        // The home lists the local server's workspaces that the signed-in user sees (stubs/data).
        assertTrue(texts.contains("Sales Analytics") && texts.contains("Support Desk"));
    }

    /**
     * Signs in through the sign-in stand-in (the local server's default user) from the launcher's carousel, follows
     * the launcher on to the home screen and answers its first-sign-in sheets; the home activity.
     */
    static Activity signInToHome() throws Exception {
        // The host's answer to the launcher's notification permission ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Activity activity = startLauncher();
        // The launcher starts itself again signed in, and that one goes on to the home screen (signed in already by an
        // earlier test of the class, the launcher goes on by itself).
        if (runToFirstScreen(activity).contains(activity.getString(com.zoho.dashboards.zdapp.R.string.zd_login_sign_in))) {
            assertTrue(click(activity.getWindow().getDecorView(), activity.getString(com.zoho.dashboards.zdapp.R.string.zd_login_sign_in)));
        }
        for (int hop = 0; hop < 3; hop++) {
            Intent next = runToNextActivity();
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            if (activity instanceof com.zoho.dashboards.zdapp.home.ZDHomeActivity) break;
        }
        assertTrue(activity instanceof com.zoho.dashboards.zdapp.home.ZDHomeActivity);
        runToFirstScreen(activity);
        // The privacy consent and what's new sheets come first on a first sign-in.
        assertTrue(click(activity.getWindow().getDecorView(), activity.getString(com.zoho.dashboards.zdapp.R.string.zd_privacy_agree_button_text)));
        run(8);
        click(activity.getWindow().getDecorView(), activity.getString(com.zoho.dashboards.zdapp.R.string.zd_whats_new_skip));
        run(8);
        return activity;
    }

    /** The manifest's launcher intent, started as Android would. */
    static Activity startLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A display's frames come every 16 ms of the clock, so an endless animation doesn't hold the main looper.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Binding to the manifest's Room invalidation service hands over that service's binder, and unbinding calls
        // nothing back, as Android does.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        Intent room = new Intent(RuntimeEnvironment.getApplication(), MultiInstanceInvalidationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(room,
                room.getComponent(), Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(room));
        return Robolectric.buildActivity(ZDLauncherActivity.class, launch).setup().get();
    }

    /** Prints the screen's texts and writes its picture to target/start/NAME.png. */
    static void show(Activity activity, List<String> texts, String name) throws Exception {
        System.out.println("START screen " + activity.getClass().getName() + " texts: " + texts);
        writePng(activity.getWindow().getDecorView(), new File("target/start/" + name + ".png"));
    }

    /** Runs the main looper beside the background work for STEPS quarter seconds. */
    static void run(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // Robolectric draws no frames; Compose lays out what arrives only as it draws, as a display's frames make it.
            for (View root : windows()) root.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    /** The root views of the app's windows (activities and dialogs). */
    @SuppressWarnings("unchecked")
    static List<View> windows() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(global));
    }

    /** Clicks the Compose node (its nearest clickable ancestor) that shows or is described as LABEL, in any window. */
    static boolean clickInWindows(String label) throws Exception {
        for (View root : windows()) if (click(root, label)) return true;
        return false;
    }

    /** Opens a link to PATH (such as /workspace/1001/view/4004) on the local server, as a browser would, and starts the screen CLS the launcher opens for it. */
    static Activity openByLink(String path, String cls) throws Exception {
        Uri link = Uri.parse(System.getProperty("zd.local.server") + path);
        Robolectric.buildActivity(ZDLauncherActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        // The home may open its default workspace meanwhile; the launcher then opens the screen.
        Activity screen = startNext(cls);
        run(40);
        return screen;
    }

    /** Starts the next activity named CLS that the app starts, passing over others (such as the home's default workspace). */
    static Activity startNext(String cls) throws Exception {
        Intent next = runToNextActivity();
        while (!next.getComponent().getClassName().equals(cls)) next = runToNextActivity();
        org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), next);
        // The first legacy screen of a process recreates itself once for the theme; Robolectric's recreate fails at its window-focus step, the new one is up.
        try { screen.setup(); } catch (NullPointerException e) { }
        return screen.get();
    }

    /** The next activity the app starts (with a component), waiting up to 20 seconds. */
    static Intent runToNextActivity() throws Exception {
        for (int i = 0; i < 80; i++) {
            run(1);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
        }
        throw new AssertionError("no activity started");
    }

    /** Clicks the Compose node that shows or is described as TEXT (its nearest clickable ancestor); whether one was found. */
    static boolean click(View view, String text) {
        if (view instanceof ViewRootForTest) {
            if (click(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, null)) return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (click(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static boolean click(SemanticsNode node, String text, SemanticsNode clickable) {
        androidx.compose.ui.semantics.AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick());
        if (action != null) clickable = node;
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        boolean shows = described != null && described.contains(text);
        if (texts != null) for (AnnotatedString t : texts) shows |= t.getText().equals(text);
        if (shows && clickable != null) {
            ((kotlin.jvm.functions.Function0<?>) SemanticsConfigurationKt.getOrNull(clickable.getConfig(), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) if (click(child, text, clickable)) return true;
        return false;
    }

    /**
     * Runs the main looper, frame by frame, while the start's background work (sign-in state, data services) goes on,
     * until the screen shows text or 20 seconds have passed; the screen's texts.
     */
    static List<String> runToFirstScreen(Activity activity) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 80 && texts.isEmpty(); i++) {
            run(1);
            texts = screenTexts(activity.getWindow().getDecorView());
        }
        return texts;
    }

    /** The texts a screen shows: its TextViews' and its Compose content's text semantics, in tree order. */
    static List<String> screenTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString t : text) out.add(t.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    static void writePng(View root, File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Clicks the Compose node tagged TAG (such as the report's "moreButton") in any window. */
    static void clickTagged(String tag) throws Exception {
        SemanticsNode node = findNode(null, n -> tag.equals(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getTestTag())));
        ((kotlin.jvm.functions.Function0<?>) SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
    }

    /** The first node that MATCHES under AT (a view, a node, or all windows for null). */
    static SemanticsNode findNode(Object at, java.util.function.Predicate<SemanticsNode> matches) throws Exception {
        List<Object> under = new ArrayList<>(at == null ? windows() : java.util.Collections.emptyList());
        if (at instanceof SemanticsNode && matches.test((SemanticsNode) at)) return (SemanticsNode) at;
        if (at instanceof SemanticsNode) under.addAll(((SemanticsNode) at).getChildren());
        if (at instanceof ViewRootForTest) under.add(((ViewRootForTest) at).getSemanticsOwner().getUnmergedRootSemanticsNode());
        for (int i = 0; at instanceof ViewGroup && i < ((ViewGroup) at).getChildCount(); i++) under.add(((ViewGroup) at).getChildAt(i));
        for (Object o : under) { SemanticsNode n = findNode(o, matches); if (n != null) return n; }
        return null;
    }
}
