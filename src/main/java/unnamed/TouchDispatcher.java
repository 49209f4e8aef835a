/*
 * Routes a touch to one of four handlers chosen by kind, passing the stored view holder, view and
 * event, and returns whether the handler consumed it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zoho.dashboards.dashboardView.new_.ZDNewDashTableView;
import com.zoho.dashboards.dashboardView.view.DashboardHolderView;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;

    public TouchDispatcher(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 need a DashboardHolderView holder, and any other kind needs a
                // ZDNewDashTableView; otherwise the cast throws ClassCastException.
                return DashboardHolderView.handleDismissLegendTouch((DashboardHolderView) holder, v, event);
            case 1:
                return DashboardHolderView.handleLegendTouch((DashboardHolderView) holder, v, event);
            case 2:
                return DashboardHolderView.handleHeatLegendTouch((DashboardHolderView) holder, v, event);
            default:
                return ZDNewDashTableView.onTableTouch((ZDNewDashTableView) holder, v, event);
        }
    }
}
