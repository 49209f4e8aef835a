package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The suggestion sheet's state callback (SuggestionDialog.setupDialog, kind 1): a drag expands the sheet
 * instead of letting it be dragged down.
 */
public final class BehaviorCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;
    public final int kind;

    public BehaviorCallback(BottomSheetBehavior behavior, int kind) {
        this.behavior = behavior;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
