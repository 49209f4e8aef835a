/*
 * Forwards a view click to one of two static handlers on the filter selection adapter, picked by
 * the kind fixed at construction, passing the adapter and the clicked view.
 */
package unnamed;

import android.view.View;

import com.zoho.dashboards.dashboardView.view.FilterSelectionRecyclerViewAdapter;

public final class FilterSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterSelectionRecyclerViewAdapter adapter;

    public FilterSelectionClickListener(FilterSelectionRecyclerViewAdapter filterSelectionRecyclerViewAdapter, int i) {
        this.kind = i;
        this.adapter = filterSelectionRecyclerViewAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        FilterSelectionRecyclerViewAdapter filterSelectionRecyclerViewAdapter = this.adapter;
        // Kind 0 runs the select-all handler; every other kind, not only 1, runs the clear
        // handler.
        switch (i) {
            case 0:
                FilterSelectionRecyclerViewAdapter.onSelectAllClicked(filterSelectionRecyclerViewAdapter, v);
                return;
            default:
                FilterSelectionRecyclerViewAdapter.onClearClicked(filterSelectionRecyclerViewAdapter, v);
                return;
        }
    }
}
