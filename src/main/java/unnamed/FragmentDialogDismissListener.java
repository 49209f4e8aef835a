/*
 * Relays a dialog's dismissal to its owning DialogFragment.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Forwards dialog dismiss events to the {@link DialogFragment} lifecycle method.
 */
public final class FragmentDialogDismissListener implements DialogInterface.OnDismissListener {

    public final DialogFragment dialogFragment;

    public FragmentDialogDismissListener(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Ignores the dialog it was given and hands the fragment its own dialog; nothing is
        // forwarded while the fragment's dialog reference is null.
        if (dialogFragment.mDialog != null) {
            dialogFragment.onDismiss(dialogFragment.mDialog);
        }
    }
}
