/*
 * Wraps one of two DashboardDBHelper handlers as a one-argument function. It captures the helper,
 * a downstream callback and a uid, so the item passed to invoke is handled together with them.
 */
package unnamed;

import com.zoho.dashboards.dataModals.DashboardModal;
import com.zoho.dashboards.dataModals.WorkspaceModal;
import com.zoho.dashboards.database.DashboardDBHelper;

import kotlin.jvm.functions.Function1;

public final class DashboardDbCallback implements Function1 {
    public final int $kind;
    public final Function1 $callback;
    public final DashboardDBHelper $dbHelper;
    public final long $uid;

    public DashboardDbCallback(DashboardDBHelper dbHelper, Function1 callback, long uid, int kind) {
        this.$kind = kind;
        this.$callback = callback;
        this.$dbHelper = dbHelper;
        this.$uid = uid;
    }

    @Override
    public final Object invoke(Object item) {
        long uid = this.$uid;
        DashboardDBHelper dashboardDBHelper = this.$dbHelper;
        Function1 function1 = this.$callback;
        // Kind 0 treats the item as a WorkspaceModal and every other kind treats it as a
        // DashboardModal, so an item of the other type fails with a ClassCastException.
        switch (this.$kind) {
            case 0:
                return DashboardDBHelper.handleWorkspace(dashboardDBHelper, function1, uid, (WorkspaceModal) item);
            default:
                return DashboardDBHelper.handleDashboard(dashboardDBHelper, function1, uid, (DashboardModal) item);
        }
    }
}
