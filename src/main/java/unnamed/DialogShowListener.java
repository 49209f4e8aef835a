/*
 * When the dialog shows, its positive button takes the theme's primary color and, on click,
 * requests RECORD_AUDIO for the owner fragment's activity and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DialogOwner owner;
    public final AlertDialogHost dialog;

    public DialogShowListener(DialogOwner b, AlertDialogHost a) {
        this.owner = b;
        this.dialog = a;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -1 is DialogInterface.BUTTON_POSITIVE.
        Button button = this.dialog.getButton(-1);
        button.setTextColor(EmptySerializers.theme.getPrimaryColor());
        button.setOnClickListener(v -> {
            // Request code 1 identifies this request in the permission result callback.
            androidx.core.app.ActivityCompat.requestPermissions(this.owner.fragment.getActivity(), new String[]{"android.permission.RECORD_AUDIO"}, 1);
            this.dialog.dismiss();
        });
    }
}
