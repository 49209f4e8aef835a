/*
 * Forwards a dialog's cancel event to the fragment's onCancel. It passes the fragment's own dialog
 * rather than the one the event carries.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   public final androidx.fragment.app.i fragment;

   public DialogCancelListener(androidx.fragment.app.i fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      // Does nothing when the fragment currently has no dialog, so onCancel never receives null
      // from here.
      if (this.fragment.mDialog != null) {
         this.fragment.onCancel(this.fragment.mDialog);
      }
   }
}
