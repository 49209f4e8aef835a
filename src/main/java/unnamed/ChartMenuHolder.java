/*
 * Lists the chart actions of the Ask Zia sheet and dispatches a tap on one. onCreateViewHolder
 * inflates a row and RowHolder finds its title and icon views; onBindViewHolder fills them from
 * the MenuEntry at that position and attaches a click that calls onMenuEntryClick with the same
 * position. context, clickListener and items are set from outside and must be in place before the
 * list binds or is tapped. The click path resolves the entry's title again and compares it with
 * the fragment's localized strings, so the visible text decides the action.
 */
package unnamed;

import android.os.Bundle;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.zadashboards.R;

import java.util.List;

/**
 * The Ask Zia chart-actions sheet's list (AskZiaChartActionsFragment): one askzia_action_item row per MenuEntry, its
 * title and icon; a tap on a row runs ChartMenuClickListener's kind 0 for that row, with clickListener's fragment.
 */
public final class ChartMenuHolder extends RecyclerView.Adapter<ChartMenuHolder.RowHolder> {
    /**
     * Resolves each entry's title resource, both while binding and in the click handler.
     */
    public Context context;
    /**
     * Its target must be an AskZiaChartActionsFragment, because the click handler casts it without
     * a check.
     */
    public ObjectWrapper clickListener;
    /**
     * A raw list whose elements are each cast to MenuEntry; its size is the row count.
     */
    public List items;

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so the RecyclerView adds the row itself and the parent's
        // layout params still apply.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.askzia_action_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        MenuEntry entry = (MenuEntry) this.items.get(position);
        holder.title.setText(this.context.getString(entry.titleResId));
        holder.icon.setVisibility(View.VISIBLE);
        // value holds a drawable resource id. Visibility is set on each bind because recycled rows
        // reuse their views.
        holder.icon.setImageResource(entry.value);
        // ChartMenuClickListener kind 0, as the plain listener of this row.
        holder.itemView.setOnClickListener(v -> onMenuEntryClick(this, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * ChartMenuClickListener kind 0: the tapped entry's action, matched by its title text (chart info, add to dashboard,
     * save and add, save, insights).
     */
    static void onMenuEntryClick(ChartMenuHolder chartMenuHolder, int i) {
        ((MenuEntry) chartMenuHolder.items.get(i)).getClass();
        ObjectWrapper objectWrapper=chartMenuHolder.clickListener;
        // The title text decides the branch: the first matching string wins, and text that matches
        // none does nothing.
        String string=chartMenuHolder.context.getString(((MenuEntry) chartMenuHolder.items.get(i)).titleResId);
        AskZiaChartActionsFragment askZiaChartActionsFragment=(AskZiaChartActionsFragment) objectWrapper.target;
        if (string.equals(askZiaChartActionsFragment.getContext().getString(R.string.askzia_chart_info))) {
            // The dialog goes on the parent fragment's child manager under the tag chartInfo. The
            // sheet then closes even if its state has already been saved.
            new com.zoho.ask.zia.analytics.dialog.ChartInfoDialog().show(askZiaChartActionsFragment.getParentFragment().getChildFragmentManager(), "chartInfo");
            askZiaChartActionsFragment.dismissAllowingStateLoss();
        } else if (string.equals(askZiaChartActionsFragment.getContext().getString(R.string.askzia_add_to_dashboard_text))) {
            // Adding needs a non-null, non-empty dashboard list; otherwise a toast shows and the
            // sheet stays open.
            if (AskZiaSDK.getDashboardListSynchronously() != null && !AskZiaSDK.getDashboardListSynchronously().isEmpty()) {
                AskZiaChartActionFragment askZiaChartActionFragment = new AskZiaChartActionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("action", "add_to_dashboard");
                // The chart's interpreted query becomes the chart name the action fragment
                // receives.
                bundle.putString("chartname", askZiaChartActionsFragment.chart.getInterpretedQuery());
                askZiaChartActionFragment.setArguments(bundle);
                askZiaChartActionFragment.show(askZiaChartActionsFragment.getParentFragment().getChildFragmentManager(), "save_chart");
                askZiaChartActionsFragment.dismissAllowingStateLoss();
            } else {
                AskZiaSDK.getChartRenderer().showToast(askZiaChartActionsFragment.getActivity().getString(R.string.askzia_no_dashbord_error_msg), false, askZiaChartActionsFragment.getView());
            }
        } else if (string.equals(askZiaChartActionsFragment.getContext().getString(R.string.askzia_save_and_add_to_dashboard_text))) {
            if (AskZiaSDK.getDashboardListSynchronously() != null && !AskZiaSDK.getDashboardListSynchronously().isEmpty()) {
                // Dashboards are checked first, so when both lists are unavailable the dashboard
                // error is the one shown.
                if (AskZiaSDK.getFolderListSynchronously() != null && !AskZiaSDK.getFolderListSynchronously().isEmpty()) {
                    AskZiaChartActionFragment askZiaChartActionFragment2 = new AskZiaChartActionFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("action", "save_and_add_to_dashboard");
                    bundle2.putString("chartname", askZiaChartActionsFragment.chart.getInterpretedQuery());
                    askZiaChartActionFragment2.setArguments(bundle2);
                    askZiaChartActionFragment2.show(askZiaChartActionsFragment.getParentFragment().getChildFragmentManager(), "save_chart");
                    askZiaChartActionsFragment.dismissAllowingStateLoss();
                } else {
                    AskZiaSDK.getChartRenderer().showToast(askZiaChartActionsFragment.getActivity().getString(R.string.askzia_no_folder_error_msg), false, askZiaChartActionsFragment.getView());
                }
            } else {
                AskZiaSDK.getChartRenderer().showToast(askZiaChartActionsFragment.getActivity().getString(R.string.askzia_no_dashbord_error_msg), false, askZiaChartActionsFragment.getView());
            }
        } else if (string.equals(askZiaChartActionsFragment.getContext().getString(R.string.askzia_save_text))) {
            // Saving needs only a non-empty folder list; isviewsaved and iswidget are both passed
            // as false.
            if (AskZiaSDK.getFolderListSynchronously() != null && !AskZiaSDK.getFolderListSynchronously().isEmpty()) {
                AskZiaChartActionFragment askZiaChartActionFragment3 = new AskZiaChartActionFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("chartname", askZiaChartActionsFragment.chart.getInterpretedQuery());
                bundle3.putString("action", "savechart");
                bundle3.putBoolean("isviewsaved", false);
                bundle3.putBoolean("iswidget", false);
                askZiaChartActionFragment3.setArguments(bundle3);
                askZiaChartActionFragment3.show(askZiaChartActionsFragment.getParentFragment().getChildFragmentManager(), "save_chart");
                askZiaChartActionsFragment.dismissAllowingStateLoss();
            } else {
                AskZiaSDK.getChartRenderer().showToast(askZiaChartActionsFragment.getActivity().getString(R.string.askzia_no_folder_error_msg), false, askZiaChartActionsFragment.getView());
            }
        } else if (string.equals(askZiaChartActionsFragment.getContext().getString(R.string.askzia_chart_insights)) || string.equals(AskZiaSDK.getZiaInsightsName())) {
            // Insights also match the SDK's own insights name. The chart is found by the view
            // model's id and the chart's object key, and the parent dialog, not this sheet, is
            // dismissed.
            AskZiaSDK.getChartRenderer().displayInsights(askZiaChartActionsFragment.viewModel.getId(), askZiaChartActionsFragment.chart.getObjKey());
            ((ActionDialogFragment) askZiaChartActionsFragment.getParentFragment()).dismiss();
        }
    }

    /** One row: its title text and its icon. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView icon;

        /**
         * action_text and action_image are looked up once per row, when the holder is created, and
         * reused on every later bind.
         */
        public RowHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.action_text);
            this.icon = itemView.findViewById(R.id.action_image);
        }
    }
}
