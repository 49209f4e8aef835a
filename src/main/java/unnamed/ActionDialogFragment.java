/*
 * Builds a top-anchored, fully expanded bottom-sheet dialog for the chart selected in
 * ChatObjectRepo and sends a requested action to the right follow-up. The "action" argument picks
 * the path. Chart info opens ChartInfoDialog. The save and dashboard actions open
 * ChartActionDialog once the folder or dashboard list they need is non-empty. The insights actions
 * hand off to the chart renderer and dismiss. With no action, a chart-actions fragment is placed
 * inside the sheet instead. Every child is shown through getChildFragmentManager, so it is tied to
 * this fragment's lifecycle.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.ChatObjectRepo;
import com.zoho.ask.zia.analytics.dialog.ChartInfoDialog;
import com.zoho.ask.zia.analytics.model.ChatObject;
import com.zoho.zadashboards.R;

import java.util.List;

public class ActionDialogFragment extends BaseBottomSheetFragment {
    /**
     * Created in onCreateDialog; every later step there reads this field, and the same instance is
     * returned.
     */
    public EdgeSheetDialog dialog;
    public LayoutInflater inflater;
    /**
     * Read from the "action" string argument; null means the chart actions list is shown instead
     * of one specific action.
     */
    public String action;
    /**
     * The chart at ChatObjectRepo.selectedPosition; its interpreted query becomes the "chartname"
     * argument and its object key is passed when insights are opened.
     */
    public ChatObject chartData;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // A non-null bundle means the fragment is being recreated from saved state, so the sheet
        // is dismissed; building still continues below so that a dialog can be returned.
        if (bundle != null) {
            dismiss();
        }
        if (getContext() != null && isAdded()) {
            EdgeSheetDialog sheetDialog = new EdgeSheetDialog(getContext(), 0);
            this.dialog = sheetDialog;
            // Reads the theme's enableEdgeToEdge attribute, defaulting to false, and recycles the
            // pooled TypedArray straight after.
            TypedArray typedArrayObtainStyledAttributes = sheetDialog.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge});
            this.dialog.enableEdgeToEdge = typedArrayObtainStyledAttributes.getBoolean(0, false);
            typedArrayObtainStyledAttributes.recycle();
            this.inflater = LayoutInflater.from(getContext());
        }
        this.chartData = ChatObjectRepo.getchatObject(ChatObjectRepo.selectedPosition);
        View viewInflate = this.inflater.inflate(R.layout.askzia_base_action_dialog, null);
        this.dialog.setContentView(viewInflate);
        // 48 is Gravity.TOP, so the window sits at the top of the screen.
        this.dialog.getWindow().setGravity(48);
        if (getArguments() != null) {
            this.action = getArguments().getString("action");
        }
        FrameLayout frameLayout = (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
            // State 3 is the expanded state, and skipping the collapsed state keeps the sheet from
            // resting half-open.
            bottomSheetBehavior.setState(3);
            bottomSheetBehavior.setSkipCollapsed(true);
        }
        this.dialog.setOnShowListener(new BottomSheetShowListener(this));
        if (this.action != null) {
            // Chart info needs no data check and is shown at once under the tag "chartInfo".
            if (this.action.equals("chart_info")) {
                new ChartInfoDialog().show(getChildFragmentManager(), "chartInfo");
            } else {
                com.zoho.ask.zia.analytics.dialog.ChartActionDialog askZiaChartActionFragment = new com.zoho.ask.zia.analytics.dialog.ChartActionDialog();
                if (this.action.equals("savechart")) {
                    // Saving needs at least one folder; a null or empty list shows the no-folder
                    // toast and dismisses this sheet.
                    List arrayList = AskZiaSDK.getFolderListSynchronously();
                    if (arrayList != null && !arrayList.isEmpty()) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("action", this.action);
                        bundle2.putString("chartname", this.chartData.getInterpretedQuery());
                        askZiaChartActionFragment.setArguments(bundle2);
                        askZiaChartActionFragment.show(getChildFragmentManager(), "save_chart");
                    } else {
                        AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_folder_error_msg), Boolean.FALSE, getView());
                        dismiss();
                    }
                } else if (this.action.equals("save_and_add_to_dashboard")) {
                    // Dashboards are checked before folders, so when both lists are empty the user
                    // sees the no-dashboard message, not the folder one.
                    List arrayList2 = AskZiaSDK.getDashboardListSynchronously();
                    if (arrayList2 != null && !arrayList2.isEmpty()) {
                        List arrayList3 = AskZiaSDK.getFolderListSynchronously();
                        if (arrayList3 != null && !arrayList3.isEmpty()) {
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("action", this.action);
                            bundle3.putString("chartname", this.chartData.getInterpretedQuery());
                            askZiaChartActionFragment.setArguments(bundle3);
                            // All three save and dashboard actions reuse the tag "save_chart";
                            // ChartActionDialog tells them apart by the "action" argument.
                            askZiaChartActionFragment.show(getChildFragmentManager(), "save_chart");
                        } else {
                            AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_folder_error_msg), Boolean.FALSE, getView());
                            dismiss();
                        }
                    } else {
                        // The dashboard error toasts pass a null view, unlike the folder error
                        // toasts, which pass getView().
                        AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_dashbord_error_msg), Boolean.FALSE, null);
                        dismiss();
                    }
                } else if (this.action.equals("add_to_dashboard")) {
                    List arrayList4 = AskZiaSDK.getDashboardListSynchronously();
                    if (arrayList4 != null && !arrayList4.isEmpty()) {
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("action", this.action);
                        bundle4.putString("chartname", this.chartData.getInterpretedQuery());
                        askZiaChartActionFragment.setArguments(bundle4);
                        askZiaChartActionFragment.show(getChildFragmentManager(), "save_chart");
                    } else {
                        AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_dashbord_error_msg), Boolean.FALSE, null);
                        dismiss();
                    }
                } else if (this.action.equals(getContext().getString(R.string.askzia_chart_insights))) {
                    AskZiaSDK.getChartRenderer().displayInsights(ChatObjectRepo.getSelectedWorkSpace().getId(), this.chartData.getObjKey());
                    dismiss();
                } else {
                    String str = this.action;
                    Context context = AskZiaSDK.appContext;
                    // An action that matches none of the names falls through with no child shown
                    // and no dismissal, so the sheet stays open.
                    if (str.equals(AskZiaSDK.getZiaInsightsName())) {
                        AskZiaSDK.getChartRenderer().displayInsights(ChatObjectRepo.getSelectedWorkSpace().getId(), this.chartData.getObjKey());
                        dismiss();
                    }
                }
            }
        } else {
            // With no action, the chart actions list replaces whatever is in R.id.parent inside
            // the sheet and goes on the back stack, then the dialog is shown explicitly.
            AskZiaChartActionsFragment askZiaChartActionsFragment = new AskZiaChartActionsFragment();
            FragmentManager childFragmentManager = getChildFragmentManager();
            childFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.parent, askZiaChartActionsFragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
            this.dialog.show();
        }
        return this.dialog;
    }
}
