/*
 * Runnable that, when run, hands its stored int to one of four receivers chosen by type: an
 * IntConsumer, a DashboardActivity card-index update, StateFactory2's index selection, or a
 * SideSheetBehavior.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.zoho.dashboards.dashboardView.view.DashboardActivity;

import java.util.function.IntConsumer;

public final class DispatchRunnable4 implements Runnable {
    public final Object target;
    public final int intArg;

    public final int type;

    public DispatchRunnable4(int intArg, int type, Object target) {
        this.type = type;
        this.target = target;
        this.intArg = intArg;
    }

    @Override
    public final void run() {
        int type = this.type;

        int intArg = this.intArg;
        Object receiver = this.target;
        if (type == 0) {
            ((IntConsumer) receiver).accept(intArg);
            return;
        }

        if (type == 1) {
            DashboardActivity.onCardIndexUpdated((DashboardActivity) receiver, intArg);
            return;
        }

        if (type == 2) {
            ((StateFactory2) receiver).onIndexSelected(intArg);
            return;
        }

        // Any type other than 0, 1 or 2 falls through to here, so the target must then be a
        // SideSheetBehavior.
        SideSheetBehavior behavior = (SideSheetBehavior) receiver;
        View sheet = (View) behavior.p.get();

        // The sheet view read from p may be null, and in that case the run does nothing.
        if (sheet != null) {
            behavior.z(sheet, intArg, false);
        }
    }
}
