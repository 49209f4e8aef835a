/*
 * Forwards every long click to DashboardViewAdapter.onItemLongClick and returns its boolean, which
 * tells Android whether the click was consumed.
 */
package unnamed;

import android.view.View;

import com.zoho.dashboards.dashboardView.view.DashboardViewAdapter;

public final class DashboardLongClickListener implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return DashboardViewAdapter.onItemLongClick(view);
    }
}
