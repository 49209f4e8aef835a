/*
 * Fills a bottom-sheet list of actions for the chat reply currently selected in ChatObjectRepo.
 * onCreateView inflates the layout and reads the selected reply and workspace from the repository.
 * It then builds actions from the reply's chart type and properties and hands that list, with a
 * click listener, to a ChartMenuHolder adapter on a vertical RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zadashboards.R;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.ChatObjectRepo;
import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace;
import com.zoho.ask.zia.analytics.model.ChatObject;

import java.util.ArrayList;

public class AskZiaChartActionsFragment extends BaseBottomSheetFragment {
    public RecyclerView recyclerView;
    public ChatObject chart;
    public AskZiaWorkSpace viewModel;
    /**
     * Entries show in the order they are added here, because the adapter gets this same list
     * object rather than a copy.
     */
    public final ArrayList<MenuEntry> actions = new ArrayList<>();

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.ask_zia_chart_actions, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.action_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // chart is the SDK repository's chat reply at the selected position, read on each onCreateView,
        // not from fragment arguments.
        this.chart = ChatObjectRepo.getchatObject(ChatObjectRepo.selectedPosition);
        this.viewModel = ChatObjectRepo.getSelectedWorkSpace();
        // chart is dereferenced here without a null check, so the repository must hold a reply at
        // selectedPosition. A Widget reply gets only the add-to-dashboard entry.
        if (this.chart.getChartType() == ChatObject.ChartType.Widget) {
            this.actions.add(new MenuEntry(R.string.askzia_add_to_dashboard_text, R.drawable.askzia_add_to_dashboard));
        } else {
            Context appContext = AskZiaSDK.appContext;
            this.actions.add(new MenuEntry(R.string.askzia_chart_insights, R.drawable.ask_zia_insigths));
            // Non-widget replies always get insights first. The chart-info entry is added only
            // when getChartInfo returns a non-empty list, and the dashboard entries come after it.
            java.util.List arrayList = this.chart.getChartInfo();
            if (arrayList != null && !arrayList.isEmpty()) {
                this.actions.add(new MenuEntry(R.string.askzia_chart_info, R.drawable.ask_zia_chart_info_action));
            }
            // With a view id there is one add-to-dashboard entry; without one there are two, save
            // and save-and-add. Example: an empty info list and a null view id give insights, save
            // and save-and-add, three entries.
            if (this.chart.getChartViewId() != null) {
                this.actions.add(new MenuEntry(R.string.askzia_add_to_dashboard_text, R.drawable.askzia_add_to_dashboard));
            } else {
                this.actions.add(new MenuEntry(R.string.askzia_save_text, R.drawable.askzia_save_reports));
                this.actions.add(new MenuEntry(R.string.askzia_save_and_add_to_dashboard_text, R.drawable.askzia_add_to_dashboard));
            }
        }
        // 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManager.setOrientation(1);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        Context context = getContext();
        ObjectWrapper clickListener = new ObjectWrapper(this, 8);
        ChartMenuHolder adapter = new ChartMenuHolder();
        adapter.context = context;
        adapter.clickListener = clickListener;
        adapter.items = this.actions;
        this.recyclerView.setAdapter(adapter);
        return inflate;
    }
}
