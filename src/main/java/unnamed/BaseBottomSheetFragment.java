package unnamed;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Dialog fragment whose dialog is always a SheetDialog.
 */
public class BaseBottomSheetFragment extends ThemedDialogFragment {
    private boolean waitingForDismissAllowingStateLoss;

    /**
     * Ends a dismissal, choosing the state-loss variant only when
     * waitingForDismissAllowingStateLoss is set.
     */
    public static void dismissAfterAnimation(BaseBottomSheetFragment fragment) {
        if (fragment.waitingForDismissAllowingStateLoss) {
            fragment.superDismissAllowingStateLoss();
            return;
        }
        fragment.superDismiss();
    }

    @Override
    public void dismiss() {
        Dialog dialog = getDialog();
        boolean isSheetDialog = dialog instanceof SheetDialog;
        if (isSheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            // The behavior is created lazily, so it must exist before hideable is read.
            if (sheetDialog.behavior == null) {
                sheetDialog.ensureBehavior();
            }
            boolean hideable = sheetDialog.behavior.hideable;
        }
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        Dialog dialog = getDialog();
        boolean isSheetDialog = dialog instanceof SheetDialog;
        if (isSheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            // The behavior is created lazily, so it must exist before hideable is read.
            if (sheetDialog.behavior == null) {
                sheetDialog.ensureBehavior();
            }
            boolean hideable = sheetDialog.behavior.hideable;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new SheetDialog(getContext(), getTheme());
    }

    /**
     * Private bridges let the static helper reach the superclass dismiss methods and skip this
     * class's overrides.
     */
    private void superDismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    private void superDismiss() {
        super.dismiss();
    }
}
