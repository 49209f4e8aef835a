package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog argument is ignored; every dismissal clears the static flag (as cancelling does).
        FeedbackHelper.enabled = false;
    }
}
