/*
 * Dialog fragment that shows a preset dialog when one is given, otherwise a lazily built empty
 * alert, and forwards cancel events to an optional listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ErrorDialogFragment
extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        // With no listener set, a cancel is ignored.
        if (onCancelListener == null) return;
        onCancelListener.onCancel(dialogInterface);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        // Runs only when no preset dialog exists. From the second call on, the cached alert is
        // returned instead of a new one.
        this.setShowsDialog(false);
        if (this.alertDialog != null) return this.alertDialog;
        Context context = this.getContext();
        // The fragment must be attached here, because building the alert needs a non-null context.
        Preconditions6.checkNotNull(context);
        this.alertDialog = new AlertDialog.Builder(context).create();
        return this.alertDialog;
    }
}
