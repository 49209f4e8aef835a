/*
 * Builds the chart actions bottom sheet for the chart at ChatObjectRepo's selected position.
 * Depending on the "action" argument, it shows the chart options list inside the sheet or hands
 * off to a child dialog or to the insight display. onCreateDialog does all the work: it creates
 * the sheet, forces it fully expanded, reads the argument and then dispatches. Save and dashboard
 * actions open ChartActionDialog as a child only when the folder or dashboard lists they need are
 * non-empty. Otherwise they show an error toast and dismiss. The created sheet is returned as this
 * fragment's dialog on every path.
 */
package com.zoho.ask.zia.analytics.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.ChatObjectRepo;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.fragment.ChartOptionsfragment;
import com.zoho.ask.zia.analytics.model.ChatObject;

/**
 * Dialog used for the options menu for the bottom sheet
 */

public class BaseActionsDialog extends BottomSheetDialogFragment {
    /**
     * Argument string that picks the branch onCreateDialog takes; null means the options list is
     * shown.
     */
    public String action;
    public LayoutInflater inflater;
    /**
     * Looked up afresh each time the dialog is created; its interpreted query is passed on as the
     * chartname argument.
     */
    public ChatObject chatObject;
    public BottomSheetDialog bottomSheetDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.dismiss();
        }
        if (getContext() != null && isAdded()) {
            this.bottomSheetDialog = new BottomSheetDialog(getContext());
            this.inflater = LayoutInflater.from(getContext());
        }

        chatObject = ChatObjectRepo.getchatObject(ChatObjectRepo.selectedPosition);
        View sheetView = this.inflater.inflate(R.layout.askzia_base_action_dialog, null);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.getWindow().setGravity(Gravity.TOP);
        if (getArguments() != null) {
            this.action = getArguments().getString("action");
        }

        FrameLayout bottomSheet =  bottomSheetDialog
                .findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // The sheet container already exists once setContentView has run, so the sheet can be
        // expanded at once. skipCollapsed makes a downward drag hide the sheet instead of stopping
        // at the collapsed height.
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }

        // The expanded state is applied again when the dialog is shown, so the sheet opens at full
        // height.
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener(){

            @Override
            public void onShow(DialogInterface dialogInterface) {
                FrameLayout bottomSheet = bottomSheetDialog
                        .findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if(bottomSheet!=null) {
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                }
            }
        });

        if (this.action != null) {
            // chart_info needs no list check and opens ChartInfoDialog as a child of this
            // fragment.
            if (this.action.equals("chart_info")) {
                ChartInfoDialog chartInfoDialog = new ChartInfoDialog();
                chartInfoDialog.show(getChildFragmentManager(), "chartInfo");
            } else {
                // An action that matches none of the branches below leaves the sheet with no child
                // dialog shown.
                ChartActionDialog chartActionDialog = new ChartActionDialog();
                if (this.action.equals("savechart")) {
                    // Saving needs at least one folder. A null or empty folder list leads to the
                    // error toast, and this sheet dismisses itself.
                    if(AskZiaSDK.getFolderListSynchronously() != null && !AskZiaSDK.getFolderListSynchronously().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("action", this.action);
                        bundle.putString("chartname", chatObject.getInterpretedQuery());
                        chartActionDialog.setArguments(bundle);
                        chartActionDialog.show(getChildFragmentManager(), "save_chart");
                    }
                    else{
                        AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_folder_error_msg), false, getView());
                        dismiss();
                    }
                } else if (this.action.equals("save_and_add_to_dashboard")) {
                    // Dashboards are checked before folders, so when both lists are empty the user
                    // sees the dashboard error, not the folder one.
                    if(AskZiaSDK.getDashboardListSynchronously() != null && !AskZiaSDK.getDashboardListSynchronously().isEmpty()) {
                        if(AskZiaSDK.getFolderListSynchronously() != null && !AskZiaSDK.getFolderListSynchronously().isEmpty()) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("action", this.action);
                            bundle2.putString("chartname", chatObject.getInterpretedQuery());
                            chartActionDialog.setArguments(bundle2);
                            chartActionDialog.show(getChildFragmentManager(), "save_chart");
                        }
                        else{
                            AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_folder_error_msg), false, getView());
                            dismiss();
                        }
                    }
                    else{
                        AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_dashbord_error_msg), false, null);
                        dismiss();
                    }
                } else if (this.action.equals("add_to_dashboard")) {
                    if(AskZiaSDK.getDashboardListSynchronously() != null && !AskZiaSDK.getDashboardListSynchronously().isEmpty()) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("action", this.action);
                        bundle3.putString("chartname", chatObject.getInterpretedQuery());
                        chartActionDialog.setArguments(bundle3);
                        chartActionDialog.show(getChildFragmentManager(), "save_chart");
                    }
                    else{ AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_dashbord_error_msg), false, null);
                        dismiss();
                    }

                } else if (this.action.equals(getContext().getString(R.string.askzia_chart_insights)) || action.equals(AskZiaSDK.getZiaInsightsName())) {
                    AskZiaSDK.getChartRenderer().displayInsights(ChatObjectRepo.getSelectedWorkSpace().getId(),chatObject.getObjKey());
                    dismiss();
                }
            }
        } else {
            // With no action, the options list is placed in the sheet layout's R.id.parent
            // container through the child fragment manager and added to the back stack, and the
            // sheet is shown.
            ChartOptionsfragment chartOptionsfragment = new ChartOptionsfragment();
            getChildFragmentManager().beginTransaction().replace(R.id.parent, chartOptionsfragment).addToBackStack(null).commit();
            bottomSheetDialog.show();
        }
        return bottomSheetDialog;
    }
}
