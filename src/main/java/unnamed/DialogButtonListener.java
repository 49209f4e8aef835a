package unnamed;

import android.content.DialogInterface;

/**
 * A button listener of the Apptics shake dialog, by kind. Kind 1 (the only one built) is "Don't show again": it turns
 * the shake popup off through the feedback module's "dontShowShakePopUp" preference, which ShakeDetector reads before
 * it shows the dialog; the dialog itself closes as any alert-dialog button closes it.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FeedbackHelper.INSTANCE.setShakeForFeedbackEnabled(false);
    }
}
