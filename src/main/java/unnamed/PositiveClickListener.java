package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog's positive-button listener over the activity that shows it. Kind 3 (the shake dialog's
 * "Feedback" button, ShakeDetector) opens the feedback screen from the shake dialog (source "1", as
 * the same dialog's bug-report button sends).
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public PositiveClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.kind == 3) {
            FeedbackHelper.INSTANCE.startFeedbackActivity(this.activity, "1", 0);
        }
    }
}
