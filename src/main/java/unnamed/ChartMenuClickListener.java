package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zoho.zadashboards.R;

import java.util.ArrayList;

/**
 * One handler serves two kinds of row; kind picks the cast applied to holder, so a kind of 0 with
 * any holder other than ChartMenuHolder throws ClassCastException.
 */
public final class ChartMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final int index;
    /**
     * Arguments come as (holder, index, kind), which is not the order the fields are declared in.
     */
    public  ChartMenuClickListener(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i, int kind){
        this.kind=kind;
        this.holder=holder;
        this.index=i;
    }
    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                ChartMenuHolder chartMenuHolder=(ChartMenuHolder) holder;
                int i=index;
                ((MenuEntry) chartMenuHolder.items.get(i)).getClass();
                ObjectWrapper objectWrapper=chartMenuHolder.owner;
                // Actions are matched by comparing the entry's resolved title text with each
                // action's string, so an entry and its branch must use the same resource. A title
                // that matches no branch does nothing.
                String string=chartMenuHolder.context.getString(((MenuEntry) chartMenuHolder.items.get(i)).titleResId);
                AskZiaChartActionsFragment askZiaChartActionsFragment=(AskZiaChartActionsFragment) objectWrapper.target;
                if (string.equals(askZiaChartActionsFragment.getContext().getString(R.string.askzia_chart_info))) {
                    // The new dialog is shown on the parent fragment's child manager before this
                    // sheet dismisses itself. dismissAllowingStateLoss does not throw when state
                    // is already saved.
                    new com.zoho.ask.zia.analytics.dialog.ChartInfoDialog().show(askZiaChartActionsFragment.getParentFragment().getChildFragmentManager(), "chartInfo");
                    askZiaChartActionsFragment.dismissAllowingStateLoss();
                } else if (string.equals(askZiaChartActionsFragment.getContext().getString(R.string.askzia_add_to_dashboard_text))) {
                    // Adding a chart needs at least one loaded dashboard. A null or empty list
                    // only shows a toast and keeps this sheet open.
                    if (AppGlobals.dashboards != null && !AppGlobals.dashboards.isEmpty()) {
                        com.zoho.ask.zia.analytics.dialog.ChartActionDialog askZiaChartActionFragment = new com.zoho.ask.zia.analytics.dialog.ChartActionDialog(); // the SDK's dialog this copies
                        Bundle bundle = new Bundle();
                        bundle.putString("action", "add_to_dashboard");
                        bundle.putString("chartname", askZiaChartActionsFragment.chart.name);
                        askZiaChartActionFragment.setArguments(bundle);
                        askZiaChartActionFragment.show(askZiaChartActionsFragment.getParentFragment().getChildFragmentManager(), "save_chart");
                        askZiaChartActionsFragment.dismissAllowingStateLoss();
                    } else {
                        AppGlobals.callbacks.showToast(askZiaChartActionsFragment.getActivity().getString(R.string.askzia_no_dashbord_error_msg), false, askZiaChartActionsFragment.getView());
                    }
                } else if (string.equals(askZiaChartActionsFragment.getContext().getString(R.string.askzia_save_and_add_to_dashboard_text))) {
                    // Dashboards are checked before folders, so when both are missing only the
                    // dashboard message appears.
                    if (AppGlobals.dashboards != null && !AppGlobals.dashboards.isEmpty()) {
                        if (AppGlobals.folders != null && !AppGlobals.folders.isEmpty()) {
                            com.zoho.ask.zia.analytics.dialog.ChartActionDialog askZiaChartActionFragment2 = new com.zoho.ask.zia.analytics.dialog.ChartActionDialog(); // the SDK's dialog this copies
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("action", "save_and_add_to_dashboard");
                            bundle2.putString("chartname", askZiaChartActionsFragment.chart.name);
                            askZiaChartActionFragment2.setArguments(bundle2);
                            askZiaChartActionFragment2.show(askZiaChartActionsFragment.getParentFragment().getChildFragmentManager(), "save_chart");
                            askZiaChartActionsFragment.dismissAllowingStateLoss();
                        } else {
                            AppGlobals.callbacks.showToast(askZiaChartActionsFragment.getActivity().getString(R.string.askzia_no_folder_error_msg), false, askZiaChartActionsFragment.getView());
                        }
                    } else {
                        AppGlobals.callbacks.showToast(askZiaChartActionsFragment.getActivity().getString(R.string.askzia_no_dashbord_error_msg), false, askZiaChartActionsFragment.getView());
                    }
                } else if (string.equals(askZiaChartActionsFragment.getContext().getString(R.string.askzia_save_text))) {
                    // A plain save needs a folder but no dashboard. Both flags are passed as
                    // false.
                    if (AppGlobals.folders != null && !AppGlobals.folders.isEmpty()) {
                        com.zoho.ask.zia.analytics.dialog.ChartActionDialog askZiaChartActionFragment3 = new com.zoho.ask.zia.analytics.dialog.ChartActionDialog(); // the SDK's dialog this copies
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("chartname", askZiaChartActionsFragment.chart.name);
                        bundle3.putString("action", "savechart");
                        bundle3.putBoolean("isviewsaved", false);
                        bundle3.putBoolean("iswidget", false);
                        askZiaChartActionFragment3.setArguments(bundle3);
                        askZiaChartActionFragment3.show(askZiaChartActionsFragment.getParentFragment().getChildFragmentManager(), "save_chart");
                        askZiaChartActionsFragment.dismissAllowingStateLoss();
                    } else {
                        AppGlobals.callbacks.showToast(askZiaChartActionsFragment.getActivity().getString(R.string.askzia_no_folder_error_msg), false, askZiaChartActionsFragment.getView());
                    }
                } else if (string.equals(askZiaChartActionsFragment.getContext().getString(R.string.askzia_chart_insights)) || string.equals(AppGlobals.appContext)) {
                    // Unlike the other branches, this closes the parent dialog, which must be an
                    // ActionDialogFragment, rather than this sheet.
                    AppGlobals.callbacks.displayInsights(askZiaChartActionsFragment.viewModel.query, askZiaChartActionsFragment.chart.insights);
                    ((ActionDialogFragment) askZiaChartActionsFragment.getParentFragment()).dismiss();
                }
                return;

            default:

                // Every kind other than 0 is a folder-picker row. The node is written to the
                // shared static selection before the listener runs, and the dialog closes after
                // it.
                FolderSelection selection=FolderPickerDialog.selection;
                ChatAdapter chatAdapter=(ChatAdapter) holder;
                int i2=index;
                // index must lie within chatAdapter.items, or get throws
                // IndexOutOfBoundsException.
                selection.node = (TreeNode) ((ArrayList) chatAdapter.items).get(i2);
                FolderPickerDialog folderPickerDialog=(FolderPickerDialog) chatAdapter.dialog;
                folderPickerDialog.listener.onSelected(FolderPickerDialog.selection);
                folderPickerDialog.dismiss();
                return;
        }

    }
}
