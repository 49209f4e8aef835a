/*
 * Packages one of two static steps of the dashboard item-touch callback as a Runnable, holding the
 * activity, callback and view holder that both steps take. mode 0 runs
 * postSelectedChangedOnUiThread; every other mode runs applySelectedChangedLayoutMode.
 */
package unnamed;

import com.zoho.dashboards.dashboardView.view.DashboardActivity;
import com.zoho.dashboards.dashboardView.view.DashboardActivity$itemTouchHelper$2$simpleItemTouchCallback$1;

public final class ItemTouchRunnable implements Runnable {
    public final int mode;
    @Override
    public void run() {
        // Only 0 selects the first step; any other value, negative or positive, selects the
        // second.
        switch (mode) {
            case 0: {
                DashboardActivity$itemTouchHelper$2$simpleItemTouchCallback$1
                        .postSelectedChangedOnUiThread(
                                activity,
                                callback,
                                viewHolder
                        );
                return;
            }
            default: {
                DashboardActivity$itemTouchHelper$2$simpleItemTouchCallback$1
                        .applySelectedChangedLayoutMode(
                                activity,
                                callback,
                                viewHolder
                        );
            }
        }
    }

    public ItemTouchRunnable(
            DashboardActivity activity,
            DashboardActivity$itemTouchHelper$2$simpleItemTouchCallback$1 callback,
            androidx.recyclerview.widget.p viewHolder,
            int mode
    ) {
        // All four fields are set here and never change afterwards, so run always uses the values
        // given at construction.
        this.mode = mode;
        this.activity = activity;
        this.callback = callback;
        this.viewHolder = viewHolder;
    }

    public final DashboardActivity activity;
    public final DashboardActivity$itemTouchHelper$2$simpleItemTouchCallback$1 callback;
    /**
     * Passed unchanged as the third argument to whichever step runs.
     */
    public final androidx.recyclerview.widget.p viewHolder;
}
