/*
 * Focus listener for an AskZia chart-action dialog: when a watched view gains focus, it opens the
 * dialog's bottom sheet fully. Both kind branches run the same steps, and losing focus does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.zadashboards.R;

public final class BottomSheetFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final AskZiaChartActionFragment fragment;

    public BottomSheetFocusListener(AskZiaChartActionFragment askZiaChartActionFragment, int i) {
        this.kind = i;
        this.fragment = askZiaChartActionFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        androidx.fragment.app.DialogFragment dialogFragment = this.fragment;
        switch (i) {
            case 0:
                if (z) {
                    // Requires the fragment's dialog to be showing, since getDialog() returns null
                    // otherwise. The sheet frame is found through the Material bottom-sheet
                    // container id.
                    FrameLayout frameLayout = (FrameLayout) dialogFragment.getDialog().findViewById(R.id.design_bottom_sheet);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED. skipCollapsed is set right
                    // after, so moving down from expanded skips the collapsed peek state.
                    behavior.setState(3);
                    behavior.setSkipCollapsed(true);
                    return;
                }
                return;
            default:
                // Same expand-and-skip sequence as kind 0. Any kind value other than 0 lands here.
                if (z) {
                    FrameLayout frameLayout2 = (FrameLayout) dialogFragment.getDialog().findViewById(R.id.design_bottom_sheet);
                    BottomSheetBehavior behavior2 = BottomSheetBehavior.from(frameLayout2);
                    behavior2.setState(3);
                    behavior2.setSkipCollapsed(true);
                    return;
                }
                return;
        }
    }
}
