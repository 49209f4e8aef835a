package unnamed;

import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.zadashboards.R;

/**
 * The Ask Zia pickers' search-box focus listener, as the SDK's own pickers state it: gaining focus expands the sheet
 * (kind 1: ListSelectionDialog, the SDK's DashBoardListFragment); kind 2 (ObjectPickerDialog, its BottomListFragment)
 * also sets the sheet to full height. Losing focus does nothing.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final BaseBottomSheetFragment owner;
    public final int kind;

    public SearchFocusListener(BaseBottomSheetFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            FrameLayout bottomSheet = (FrameLayout) this.owner.getDialog().findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            if (this.kind == 2) {
                bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
    }
}
