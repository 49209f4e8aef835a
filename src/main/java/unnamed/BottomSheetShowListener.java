/*
 * When the fragment's dialog is shown, opens its bottom sheet fully expanded and keeps it from
 * settling into the collapsed state when dismissed downward.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.zadashboards.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final ActionDialogFragment fragment;

    public BottomSheetShowListener(ActionDialogFragment zDBottomSheetFragment) {
        this.fragment = zDBottomSheetFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout frameLayout = (FrameLayout) fragment.dialog.findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            // State 3 is BottomSheetBehavior's expanded state; if the sheet view is not found,
            // nothing changes.
            BottomSheetBehavior.from(frameLayout).setState(3);
            BottomSheetBehavior.from(frameLayout).setSkipCollapsed(true);
        }
    }
}
