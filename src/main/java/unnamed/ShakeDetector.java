/*
 * Turns accelerometer readings into a shake gesture that opens a feedback dialog. onSensorChanged
 * converts each reading to g-force and counts strong readings spaced at least 500 ms apart. When
 * the count reaches FeedbackHelper's maximum, it resets the count and, if the preference and
 * current activity allow, takes a screenshot and shows an AlertDialog. lastShakeTime and
 * shakeCount persist between events, and FeedbackHelper.enabled is set once a dialog is shown.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import com.zoho.apptics.feedback.AppticsFeedbackModuleImpl;
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity;
import com.zoho.apptics.feedback.ui.IZAFeedbackDiagnosticsActivity;
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity;
import com.zoho.zadashboards.R;

import java.io.File;
import java.util.LinkedHashSet;

import kotlin.ExceptionsKt;
import kotlin.Result;
import com.zoho.apptics.core.AppticsModule;

public final class ShakeDetector implements SensorEventListener {
    /**
     * Time in ms of the last counted shake. It starts at 0, so the first strong reading resets the
     * count and is counted.
     */
    public long lastShakeTime;
    /**
     * Shakes counted in the current burst; reset to 0 after a 2 s gap or once the threshold is
     * reached.
     */
    public int shakeCount;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // A null event is ignored; the first three entries of values are read as x, y and z.
        if (sensorEvent != null) {
            float[] values = sensorEvent.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            // Acceleration in multiples of standard gravity
            float gX = x / 9.80665F;
            float gY = y / 9.80665F;
            float gZ = z / 9.80665F;
            // Magnitude of the acceleration in g. For example, x = 0, y = 0, z = 19.6133 gives gZ
            // = 2 and gForce = 2, which must exceed getScaleFactor to count.
            float gForce = (float) Math.sqrt((gZ * gZ) + ((gY * gY) + (gX * gX)));
            FeedbackHelper feedbackHelper = FeedbackHelper.INSTANCE;
            if (gForce > FeedbackHelper.INSTANCE.getScaleFactor()) {
                CoroutineHelper coroutineHelper = CoroutineHelper.INSTANCE;
                long now = System.currentTimeMillis();
                // Shakes closer than 500 ms are ignored; the count restarts after 2 s of quiet
                if (this.lastShakeTime + 500 > now) {
                    return;
                }
                if (this.lastShakeTime + 2000 < now) {
                    this.shakeCount = 0;
                }
                // With last = 10000, now = 10300 is ignored. now = 13000 instead resets the count
                // and records this shake as 1.
                this.lastShakeTime = now;
                int count = this.shakeCount + 1;
                this.shakeCount = count;
                // Below the threshold only the count changes. At the threshold the count resets
                // before the dialog checks, so the next burst starts from zero whether or not a
                // dialog appears.
                if (count < FeedbackHelper.INSTANCE.getMaxCount()) {
                    return;
                }
                this.shakeCount = 0;
                AppticsFeedbackModuleImpl feedbackModule = FeedbackHelper.feedbackModule;
                // dontShowShakePopUp is read with default true, and the dialog path runs only when
                // it is true.
                if (feedbackModule.getPreferences().getBoolean("dontShowShakePopUp", true)) {
                    Activity currentActivity = feedbackModule.getCurrentActivity();
                    // No dialog appears without a current activity, over the feedback, diagnostics
                    // or image annotation screens, or while FeedbackHelper.enabled is set.
                    if (currentActivity != null && !(currentActivity instanceof IZAFeedbackActivity) && !(currentActivity instanceof IZAFeedbackDiagnosticsActivity) && !(currentActivity instanceof IZAImageAnnotationActivity) && !FeedbackHelper.enabled) {
                        try {
                            FeedbackHelper.INSTANCE.getClass();
                            File screenshot = FeedbackHelper.takeScreenshot(currentActivity);
                            // Without a screenshot the shake is consumed and nothing is shown.
                            if (screenshot == null) {
                                return;
                            }
                            int defaultTheme = ThemedContextWrapper.DEFAULT_THEME;
                            LinkedHashSet moduleSet = AppticsModule.moduleSet;
                            // Button and title strings come from a ThemedContextWrapper around the
                            // activity, while the builder uses the activity with
                            // AppticsModule.dialogTheme.
                            ContextWrapper themedContext = new ThemedContextWrapper(currentActivity);
                            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(currentActivity, AppticsModule.dialogTheme);
                            String title = themedContext.getResources().getString(R.string.apptics_shake_alert_title);
                            alertDialogBuilder.setTitle(title);
                            alertDialogBuilder.setPositiveButton(themedContext.getResources().getString(R.string.apptics_feedback_navbar_title_feedback), new PositiveClickListener(currentActivity, 3));
                            alertDialogBuilder.setNegativeButton(themedContext.getResources().getString(R.string.apptics_shake_alert_dont_show_again), new DialogButtonListener(1));
                            // The report-bug button, which carries the screenshot file, is added
                            // only when bit 8192 is clear in the window flags.
                            if ((currentActivity.getWindow().getAttributes().flags & 8192) != 8192) {
                                alertDialogBuilder.setNeutralButton(themedContext.getResources().getString(R.string.apptics_feedback_navbar_title_reportbug), new DialogClickHandler(screenshot, 0, currentActivity));
                            }
                            Dialog dialog = alertDialogBuilder.create();
                            dialog.setOnDismissListener(new DialogDismissListener());
                            dialog.setOnCancelListener(new CancelFlagResetListener());
                            dialog.show();
                            // Set last, after show, so later shakes skip the dialog while it stays
                            // true.
                            FeedbackHelper.enabled = true;
                        } catch (Throwable throwable) {
                            Throwable error = throwable;
                            if (error != null) {
                                String message = "AppticsFeedback: \n".concat(ExceptionsKt.stackTraceToString(error));
                                LinkedHashSet moduleSet = AppticsModule.moduleSet;
                                if (AppticsDebug.isDebugMode()) {
                                    Log.e("Apptics Debug", message, null);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
    }
}
