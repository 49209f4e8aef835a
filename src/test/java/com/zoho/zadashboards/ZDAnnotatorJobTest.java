package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The job "annotate an attachment" (C7): on dashboard 5001's comments, an image picked as an attachment shows in the
 * attachment screen; its "Mark up" opens the annotator, a stroke drawn there and Done return the drawn image, which
 * replaces the attachment (annotator.png).
 */
public class ZDAnnotatorJobTest extends StartedAppTest {
    @Test
    public void markUpOpensTheAnnotatorAndItsDrawingIsAttached() throws Exception {
        Activity dashboard = attachImage("chart.png");
        Uri picked = attachmentUri(dashboard);
        ZDStartTest.click(dashboard.getWindow().getDecorView(), "Mark up");
        ActivityController<Activity> annotator = startForResult(dashboard, "com.zoho.vtouch.annotator.AnnotatorActivity");
        View paint = annotator.get().findViewById(com.zoho.vtouch.annotator.R.id.paintView);
        assertTrue(paint.isShown() && paint.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) paint.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 10, 20 + i * 8, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 120, 100, 0));
        ZDStartTest.run(2);
        ZDStartTest.writePng(annotator.get().getWindow().getDecorView(), new File("target/start/annotator.png"));
        assertTrue(shadowOf(annotator.get()).clickMenuItem(com.zoho.vtouch.annotator.R.id.done_menu));
        Uri drawn = returnResult(dashboard, annotator.get());
        // The returned image is the picked one (blue) with the stroke drawn over it: dark pixels about the stroke's middle.
        Bitmap image = BitmapFactory.decodeFile(drawn.getPath());
        assertEquals(Color.rgb(40, 120, 200), image.getPixel(image.getWidth() - 5, image.getHeight() - 5));
        boolean stroke = false;
        for (int x = 64; x <= 76; x++) for (int y = 54; y <= 66; y++) stroke |= Color.blue(image.getPixel(x, y)) < 80;
        assertTrue(stroke);
        assertNotEquals(picked, attachmentUri(dashboard));
    }

    /** Signs in, opens dashboard 5001's comments and picks a new image file NAME (a 200 x 120 PNG) as an attachment there. */
    static Activity attachImage(String name) throws Exception {
        ZDStartTest.signInToHome();
        Activity dashboard = ZDStartTest.openByLink("/workspace/1001/view/5001", "com.zoho.dashboards.dashboardView.view.DashboardActivity");
        assertTrue(dashboard.findViewById(com.zoho.dashboards.R.id.dashboard_commentIcon).performClick());
        ZDStartTest.run(20);
        assertTrue(ZDStartTest.click(dashboard.getWindow().getDecorView(), "Add Report Icon"));
        ZDStartTest.run(4);
        assertTrue(ZDStartTest.clickInWindows(dashboard.getString(com.zoho.dashboards.R.string.zd_comment_add_image_title)));
        ZDStartTest.run(4);
        Bitmap image = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(dashboard.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) { image.compress(Bitmap.CompressFormat.PNG, 100, out); }
        ShadowActivity.IntentForResult picker = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Uri uri = FileProvider.getUriForFile(dashboard, "com.zoho.zadashboards.provider", file);
        shadowOf(dashboard).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        ZDStartTest.run(12);
        return dashboard;
    }

    /** Starts the activity CLS that DASHBOARD started for a result. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> startForResult(Activity dashboard, String cls) throws Exception {
        ZDStartTest.run(2);
        ShadowActivity.IntentForResult started = shadowOf(dashboard).peekNextStartedActivityForResult();
        assertEquals(cls, started.intent.getComponent().getClassName());
        ActivityController<Activity> screen = Robolectric.buildActivity((Class<Activity>) Class.forName(cls), started.intent).setup();
        ZDStartTest.run(8);
        return screen;
    }

    /** Waits for SCREEN to finish, hands its result back to DASHBOARD as Android would, and returns the result's data. */
    static Uri returnResult(Activity dashboard, Activity screen) throws Exception {
        for (int i = 0; i < 40 && !screen.isFinishing(); i++) ZDStartTest.run(1);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertNotNull(result.getData());
        shadowOf(dashboard).receiveResult(shadowOf(dashboard).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        ZDStartTest.run(8);
        return result.getData();
    }

    /** The uri of the attachment the comments' attachment screen shows. */
    static Uri attachmentUri(Activity dashboard) throws Exception {
        androidx.fragment.app.Fragment comments = ((androidx.fragment.app.FragmentActivity) dashboard).getSupportFragmentManager().findFragmentByTag("CommentsFragment");
        com.zoho.dashboards.comments.SendAttachmentViewState state = new androidx.lifecycle.ViewModelProvider(comments).get(com.zoho.dashboards.comments.CommentsViewPresenter.class).getSendAttachmentViewState();
        return state.getCurrentAttachmentInfo().getUri();
    }
}
