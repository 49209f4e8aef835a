/*
 * Signs in, opens Settings and saves a PNG of that screen, then drives the feedback screen by
 * hand: the attachment and annotation steps start activities for a result, which the test answers
 * itself through the shadow activity. A drag is drawn on the annotation screen, its result is
 * passed back, and a unique message is sent. The test then finds the record the local server wrote
 * to a folder, matching it by that message. It checks the record's attachment count and account,
 * and compares red pixels in the saved screenshot with those in the uploaded image.
 */
package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity;
import com.zoho.dashboards.zdfeature.settings.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Feedback (G7): Settings -> Feedback opens the feedback screen; a screenshot attached there opens in the annotation
 * screen, where a stroke is drawn over it; the annotated image replaces it; sending posts the message, the signed-in
 * account and the annotated image to the local server.
 */
public class ZDFeedbackJobTest extends StartedAppTest {
    @Test
    public void feedbackWithAnAnnotatedScreenshotReachesTheServer() throws Exception {
        Activity settings = ZDSettingsPagesJobTest.openSettings(ZDStartTest.signInToHome());
        // The screenshot is taken before Feedback is opened, so it shows the settings screen
        // without any stroke and serves as the baseline.
        File screenshot = new File(settings.getCacheDir(), "settings-screenshot.png");
        ZDStartTest.writePng(settings.getWindow().getDecorView(), screenshot);
        assertTrue(ZDStartTest.click(settings.getWindow().getDecorView(), settings.getString(R.string.zd_settings_menu_feedback)));
        Activity feedback = ZDStartTest.startNext("com.zoho.apptics.feedback.ui.IZAFeedbackActivity");
        ShadowActivity screen = shadowOf(feedback);

        // The user picks the screenshot (the host's picker answers with it).
        viewWith(feedback, com.zoho.zadashboards.R.string.apptics_feedback_attach).performClick();
        // No picker runs, so the recorded request is answered with the screenshot's file URI under
        // the same request code, as if the user had picked it.
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        screen.callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(screenshot)));
        // ... taps it, draws a stroke over it and is done.
        find(feedback.getWindow().getDecorView(), ImageView.class).performClick();
        // Tapping the thumbnail (the first ImageView in tree order) only records an intent, so the
        // annotation screen is built from that same intent.
        ShadowActivity.IntentForResult annotating = screen.getNextStartedActivityForResult();
        Intent annotate = annotating.intent;
        assertEquals(IZAImageAnnotationActivity.class.getName(), annotate.getComponent().getClassName());
        IZAImageAnnotationActivity annotation = Robolectric.buildActivity(IZAImageAnnotationActivity.class, annotate).setup().get();
        ZDStartTest.run(2);
        View canvas = annotation.scribblingView;
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        // Ten moves of 15 by 10 pixels take the stroke from (20,40) to (170,140), where the UP
        // event ends it.
        for (int i = 1; i <= 10; i++) canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 20 + i * 15, 40 + i * 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 170, 140, 0));
        // The first Button in tree order is taken as the finishing action; the next assertion
        // checks that it set RESULT_OK.
        find(annotation.getWindow().getDecorView(), android.widget.Button.class).performClick();
        ShadowActivity annotated = shadowOf(annotation);
        assertEquals(Activity.RESULT_OK, annotated.getResultCode());
        // Returning the annotated result under the annotation request code lets the feedback
        // screen swap its attachment for the annotated image.
        screen.callOnActivityResult(annotating.requestCode, Activity.RESULT_OK, annotated.getResultIntent());

        // The nanoTime suffix makes the message unique, so sentFeedback picks this run's record
        // over older files in the same folder.
        String message = "Charts load slowly " + System.nanoTime();
        find(feedback.getWindow().getDecorView(), EditText.class).setText(message);
        viewWith(feedback, com.zoho.zadashboards.R.string.apptics_feedback_send).performClick();
        ZDStartTest.run(12);
        assertTrue(feedback.isFinishing());

        JsonObject sent = sentFeedback(message);
        assertNotNull(sent);
        System.out.println("START feedback on the server: " + sent);
        JsonObject fields = sent.getAsJsonObject("fields");
        assertEquals("1", fields.get("attachmentcount").getAsString());
        assertEquals("ana.lima@example.com", fields.get("account").getAsString());
        // The stroke shows in the image the server got, and was not in the screenshot.
        assertEquals(0, redPixels(screenshot.toPath()));
        assertTrue(redPixels(outDir().resolve(sent.getAsJsonArray("attachments").get(0).getAsString())) > 20);
    }

    /**
     * Unpacks each RGB int; for example, 0xFFE01010 gives red 224, green 16 and blue 16, so it
     * counts as red.
     */
    private static int redPixels(Path png) throws Exception {
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(png.toFile());
        int red = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int c = image.getRGB(x, y);
                if (((c >> 16) & 0xff) > 200 && ((c >> 8) & 0xff) < 60 && (c & 0xff) < 60) red++;
            }
        }
        return red;
    }

    private static Path outDir() {
        // Resolved under the JVM's java.io.tmpdir; the local server's output is read from here.
        return Paths.get(System.getProperty("java.io.tmpdir"), "localserver-out");
    }

    /** The feedback record the local server kept for MESSAGE, or null. */
    private static JsonObject sentFeedback(String message) throws Exception {
        try (java.util.stream.Stream<Path> files = Files.list(outDir())) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String name = p.getFileName().toString();
                // Only files named feedback-*.json are parsed.
                if (!name.startsWith("feedback-") || !name.endsWith(".json")) continue;
                JsonObject record = JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
                // A record without fields.report compares the message with null and is skipped;
                // the first match in listing order wins.
                if (record.has("fields") && message.equals(record.getAsJsonObject("fields").has("report")
                        ? record.getAsJsonObject("fields").get("report").getAsString() : null)) return record;
            }
        }
        return null;
    }

    private static View viewWith(Activity activity, int text) {
        // Failing here names the missing label instead of letting a null view reach performClick.
        View view = findText(activity.getWindow().getDecorView(), activity.getString(text));
        assertNotNull(view);
        return view;
    }

    private static View findText(View view, String text) {
        // Pre-order and depth-first: a view is checked before its children, and the first exact
        // text match is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The same pre-order search by class, so an ancestor of the type is returned before its
        // descendants; null if none matches.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
