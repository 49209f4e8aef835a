/*
 * Handles a dialog button click in one of two ways, chosen by kind, with target holding a
 * different object for each kind. Kind 0 opens the image annotation screen for a captured
 * screenshot file and passes it the feedback module's current screen name and orientation. Any
 * other kind records in the activity's preferences that rooted-device access was approved, then
 * notifies the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.zoho.apptics.feedback.AppticsFeedbackModuleImpl;
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity;

import java.io.File;
import java.util.LinkedHashSet;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;
    /**
     * A File for kind 0 and a Listener for every other kind; onClick casts it without a check.
     */
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                File file = (File) target;
                FeedbackHelper feedbackHelper = FeedbackHelper.INSTANCE;
                Uri fromFile = Uri.fromFile(file);
                fromFile.getClass();
                Intent intent = new Intent(activity, (Class<?>) IZAImageAnnotationActivity.class);
                intent.setData(fromFile);
                intent.putExtra("attachmentPosition", -1);
                intent.putExtra("fileName", "ZohoAppticsReportBug.png");
                AppticsFeedbackModuleImpl appticsFeedbackModuleImpl = FeedbackHelper.feedbackModule;
                Activity currentActivity = appticsFeedbackModuleImpl.getCurrentActivity();
                // When there is no current activity, the extra gets an empty screen name rather
                // than null.
                String localClassName = currentActivity != null ? currentActivity.getLocalClassName() : null;
                if (localClassName == null) {
                    localClassName = "";
                }
                intent.putExtra("previousScreenName", localClassName);
                // The orientation is sent as the string form of the feedback config's orientation
                // value.
                intent.putExtra("orientation", String.valueOf(appticsFeedbackModuleImpl.createFeedbackConfig().getOrientation().getValue()));
                intent.putExtra("source", 1);
                intent.putExtra("type", 0);
                activity.startActivity(intent);
                LinkedHashSet registered = FeedbackRegistry.entries;
                // This only logs, and only in debug mode; the activity has already been started
                // either way.
                if (AppticsDebug.isDebugMode()) {
                    Log.d("Apptics Debug", "AppticsFeedback - Open Bug Reporter.", null);
                    return;
                }
                return;
            default:
                Listener listener = (Listener) target;
                // For this kind the activity must be a FragmentActivity, or the cast fails.
                SharedPreferences.Editor editor = com.zoho.accounts.zohoaccounts.Util.getPreferences((androidx.fragment.app.FragmentActivity) activity).edit
                        ();
                editor.putBoolean("rooted_device_access_approved", true);
                editor.apply();
                // The flag is stored before onOpen runs, so the listener already sees the
                // approval. apply writes to disk in the background but updates the in-memory
                // preferences at once.
                listener.onOpen();
                return;
        }
    }

    public DialogClickHandler(Object target, int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }
}
