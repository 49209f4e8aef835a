package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatDialog;

public class ThemedDialogFragment extends androidx.fragment.app.DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    /**
     * For an AppCompatDialog, styles 1 and 2 only set feature 1. Style 3 also adds window flags 24
     * (FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCHABLE). Other styles change nothing.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog host = (AppCompatDialog) dialog;
            if (style != 1 && style != 2) {
                if (style != 3) {
                    return;
                }
                dialog.getWindow().addFlags(24);
            }
            host.supportRequestWindowFeature(1);
            return;
        }
        // Dialogs of any other type get the default setup.
        super.setupDialog(dialog, style);
    }
}
