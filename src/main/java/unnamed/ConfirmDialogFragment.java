/*
 * Builds a yes/cancel alert dialog from title and message resource ids held in the fragment's
 * fields; each button gets a click listener holding this fragment and a code, 1 for yes and 0 for
 * cancel.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zoho.zadashboards.R;

import java.lang.ref.WeakReference;

public final class ConfirmDialogFragment extends DialogFragment {
    public WeakReference listenerRef;
    public WeakReference parentRef;
    public int titleResId;
    public int messageResId;
    public int requestCode;

    public final Dialog onCreateDialog(Bundle bundle) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        int titleResId = this.titleResId;
        // A title id of -1 leaves the dialog without a title, but the message id is always
        // applied, so it must name a real string resource.
        if (titleResId != -1) {
            alertDialogBuilder.setTitle(titleResId);
        }
        int messageResId = this.messageResId;
        alertDialogBuilder.setMessage(messageResId);
        alertDialogBuilder.setPositiveButton(R.string.common_yes, new DialogClickListener(this, 1));
        DialogClickListener cancelListener = new DialogClickListener(this, 0);
        alertDialogBuilder.setNegativeButton(R.string.message_cancel, cancelListener);
        return alertDialogBuilder.create();
    }
}
