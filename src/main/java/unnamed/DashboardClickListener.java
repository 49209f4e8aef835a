/*
 * Forwards a click on a dashboard view to one of two DashboardViewAdapter full-view openers,
 * passing the adapter, holder view and report properties captured at construction, plus the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.zoho.dashboards.dashboardView.view.DashboardHolderView;
import com.zoho.dashboards.dashboardView.view.DashboardViewAdapter;
import com.zoho.dashboards.dataModals.ReportProperties;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Picks the opener in onClick and never changes after construction.
     */
    public final int index;
    public final DashboardViewAdapter adapter;
    public final DashboardHolderView holderView;
    public final ReportProperties properties;

    public DashboardClickListener(DashboardViewAdapter dashboardViewAdapter, DashboardHolderView dashboardHolderView, ReportProperties reportProperties, int index) {
        this.index = index;
        this.adapter = dashboardViewAdapter;
        this.holderView = dashboardHolderView;
        this.properties = reportProperties;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 opens through openFullViewFromClick; any other value, negative included, uses
        // openFullViewFromMap, so only 0 selects the first path.
        switch (this.index) {
            case 0:
                DashboardViewAdapter.openFullViewFromClick(this.adapter, this.holderView, this.properties, view);
                return;
            default:
                DashboardViewAdapter.openFullViewFromMap(this.adapter, this.holderView, this.properties, view);
                return;
        }
    }
}
