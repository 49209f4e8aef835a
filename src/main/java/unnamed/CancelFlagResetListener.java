/*
 * Dialog cancel listener that sets the shared FeedbackHelper.enabled flag to false each time the
 * dialog is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelFlagResetListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        FeedbackHelper.enabled = false;
    }
}
