/*
 * A dialog fragment that shows a supplied dialog when one is set, and otherwise an empty alert
 * dialog built from the host activity, passing cancel events to an optional listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class CustomDialogFragment extends DialogFragment {
    public Dialog customDialog;
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;

    public CustomDialogFragment() {}

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.customDialog;
        if (dialog == null) {
            // With no supplied dialog, showsDialog is switched off before the fallback is
            // returned, and the alert is built only once and reused on later calls.
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                // The alert builder needs the host activity, so it is checked before use.
                NullChecks.checkNotNull(activity);
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            return this.alertDialog;
        }
        return dialog;
    }

    public CustomDialogFragment(int i) {}
}
