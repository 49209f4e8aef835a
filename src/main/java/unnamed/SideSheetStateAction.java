/*
 * Binds a SideSheetBehavior to a fixed int state. Whenever onViewAction runs, it passes that state
 * to the behavior's w method and returns true, whatever view is given.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateAction implements ViewActionListener {
    public final SideSheetBehavior behavior;

    public final int state;

    public SideSheetStateAction(SideSheetBehavior sideSheetBehavior, int state) {
        this.behavior = sideSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean onViewAction(View view) {
        this.behavior.w(this.state);
        return true;
    }
}
