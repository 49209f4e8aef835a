package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dialog fragment whose dialog is always a BottomSheetDialog.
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
        boolean isSheetDialog = dialog instanceof BottomSheetDialog;
        if (isSheetDialog) {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            // The behavior is created lazily (getBehavior), so it exists before hideable is read.
            boolean hideable = sheetDialog.getBehavior().isHideable();
        }
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        Dialog dialog = getDialog();
        boolean isSheetDialog = dialog instanceof BottomSheetDialog;
        if (isSheetDialog) {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            // The behavior is created lazily (getBehavior), so it exists before hideable is read.
            boolean hideable = sheetDialog.getBehavior().isHideable();
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new BottomSheetDialog(getContext(), getTheme());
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
