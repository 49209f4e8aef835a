/*
 * Handles a dialog button press by acting on the ConfirmDialogFragment it was built with: one
 * action code dismisses the dialog, and any other code acts on the fragment's requestCode.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Only 0 is special; every other value takes the same requestCode path, and the pressed button
     * index is never read.
     */
    public final int action;
    public final ConfirmDialogFragment host;

    public DialogClickListener(ConfirmDialogFragment confirmDialogFragment, int action) {
        this.action = action;
        this.host = confirmDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Action 0 only dismisses. Any other action depends on the host's requestCode: 1 finishes
        // the activity, 2 opens the view's context menu, and anything else does nothing.
        switch (this.action) {
            case 0:
                this.host.getDialog().dismiss();
                return;
            default:
                ConfirmDialogFragment confirmDialogFragment = this.host;
                int mode = confirmDialogFragment.requestCode;
                if (mode != 1) {
                    if (mode == 2) {
                        // A null from listenerRef.get() or a non-View value makes the cast or the
                        // call throw, and the catch ends the click with no effect.
                        try {
                            ((View) confirmDialogFragment.listenerRef.get()).showContextMenu();
                            return;
                        } catch (Exception e) {
                            e.getMessage();
                            return;
                        }
                    }
                    return;
                }
                try {
                    // Same handling for the parent reference: a null or non-HandDrawNoteFragment
                    // value throws, and the catch swallows it.
                    ActivityCompat.finishAfterTransition(((HandDrawNoteFragment) confirmDialogFragment.parentRef.get()).getActivity());
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
        }
    }
}
