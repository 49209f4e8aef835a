/*
 * Lists the actions for the chat item selected in ChatObjectRepo as a bottom sheet and carries out
 * the one tapped. onCreateView reads that chat item and the selected workspace, builds the action
 * list from the chart's type and state, and hands it to an ActionAdapter. The adapter's callback
 * matches the tapped action's name against localized strings. Save and dashboard actions open a
 * ChartActionDialog configured through arguments, or show a toast when the needed dashboards or
 * folders are missing. Chart info opens ChartInfoDialog, and insights go to the chart renderer.
 */
package com.zoho.ask.zia.analytics.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.ask.zia.analytics.ActionAdapter;
import com.zoho.ask.zia.analytics.ActionOnClickListener;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.ChatObjectRepo;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.dialog.BaseActionsDialog;
import com.zoho.ask.zia.analytics.dialog.ChartActionDialog;
import com.zoho.ask.zia.analytics.dialog.ChartInfoDialog;
import com.zoho.ask.zia.analytics.model.ActionObject;
import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace;
import com.zoho.ask.zia.analytics.model.ChatObject;
import com.zoho.ask.zia.analytics.util.ActionUtill;

import java.util.ArrayList;
import java.util.List;

public class ChartOptionsfragment extends BottomSheetDialogFragment{

    RecyclerView actionRecyclerView;
    /**
     * Filled by addActionList before the adapter is built; the adapter receives this same list.
     */
    private final List<ActionObject> actionList = new ArrayList<>();
    ChatObject chatObject;
    int selectedPosition;
    AskZiaWorkSpace selectedWorkSpace;
    String workspaceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.ask_zia_chart_actions, container, false);
        actionRecyclerView = layout.findViewById(R.id.action_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Both reads must come before addActionList, which inspects chatObject, and before any
        // tap, since the callback uses chatObject and selectedWorkSpace.
        chatObject = ChatObjectRepo.getchatObject(ChatObjectRepo.selectedPosition);
        selectedWorkSpace = ChatObjectRepo.getSelectedWorkSpace();
        addActionList();
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        actionRecyclerView.setLayoutManager(layoutManager);
        ActionAdapter actionAdapter = new ActionAdapter(getContext(), actionList, new ActionOnClickListener() {
            @Override
            public void onActionClickListener(String actionName) {
                // Actions are told apart by their displayed name compared with localized string
                // resources; a name matching no branch does nothing.
                if (actionName.equals(getContext().getString(R.string.askzia_chart_info))) {
                    // Follow-up dialogs go on the parent's child fragment manager, so they stay up
                    // after this sheet is dismissed.
                    new ChartInfoDialog().show(getParentFragment().getChildFragmentManager(), "chartInfo");
                    dismissAllowingStateLoss();
                } else if (actionName.equals(getContext().getString(R.string.askzia_add_to_dashboard_text))) {
                    // Adding to a dashboard needs at least one dashboard; a null or empty list
                    // shows a toast and leaves this sheet open.
                    if ((AskZiaSDK.getDashboardListSynchronously() != null && !AskZiaSDK.getDashboardListSynchronously().isEmpty())) {
                        ChartActionDialog chartActionDialog = new ChartActionDialog();
                        Bundle args = new Bundle();
                        args.putString("action", "add_to_dashboard");
                        args.putString("chartname", chatObject.getInterpretedQuery());
                        chartActionDialog.setArguments(args);
                        chartActionDialog.show(getParentFragment().getChildFragmentManager(), "save_chart");
                        dismissAllowingStateLoss();
                    } else {
                        AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_dashbord_error_msg), false, getView());
                    }

                } else if (actionName.equals(getContext().getString(R.string.askzia_save_and_add_to_dashboard_text))) {
                    // Needs both a dashboard and a folder, checked in that order: with neither,
                    // the user sees the missing-dashboard message, not the folder one.
                    if ((AskZiaSDK.getDashboardListSynchronously() != null && !AskZiaSDK.getDashboardListSynchronously().isEmpty())) {
                        if ((AskZiaSDK.getFolderListSynchronously() != null && !AskZiaSDK.getFolderListSynchronously().isEmpty())) {
                            ChartActionDialog chartActionDialog = new ChartActionDialog();
                            Bundle args = new Bundle();
                            args.putString("action", "save_and_add_to_dashboard");
                            args.putString("chartname", chatObject.getInterpretedQuery());
                            chartActionDialog.setArguments(args);
                            chartActionDialog.show(getParentFragment().getChildFragmentManager(), "save_chart");
                            dismissAllowingStateLoss();
                        } else {
                            AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_folder_error_msg), false, getView());
                        }
                    } else {
                        AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_dashbord_error_msg), false, getView());
                    }
                } else if (actionName.equals(getContext().getString(R.string.askzia_save_text))) {
                    // Saving needs at least one folder; the arguments mark the chart as neither an
                    // already saved view nor a widget.
                    if ((AskZiaSDK.getFolderListSynchronously() != null && !AskZiaSDK.getFolderListSynchronously().isEmpty())) {
                        ChartActionDialog chartActionDialog = new ChartActionDialog();
                        Bundle args = new Bundle();
                        args.putString("chartname", chatObject.getInterpretedQuery());
                        args.putString("action", "savechart");
                        args.putBoolean("isviewsaved", false);
                        args.putBoolean("iswidget", false);
                        chartActionDialog.setArguments(args);
                        chartActionDialog.show(getParentFragment().getChildFragmentManager(), "save_chart");
                        dismissAllowingStateLoss();
                    } else {
                        AskZiaSDK.getChartRenderer().showToast(getActivity().getString(R.string.askzia_no_folder_error_msg), false, getView());
                    }

                } else if (actionName.equals(getContext().getString(R.string.askzia_chart_insights)) || actionName.equals(AskZiaSDK.getZiaInsightsName())) {
                    AskZiaSDK.getChartRenderer().displayInsights(selectedWorkSpace.getId(), chatObject.getObjKey());
                    // Unlike the other actions, this closes the parent actions dialog rather than
                    // only this sheet.
                    dismissDialog();

                }
            }
        });
        actionRecyclerView.setAdapter(actionAdapter);
        return layout;
    }
    //adds items to action list
    private void addActionList() {
        // Widgets get only Add to dashboard. Other charts get insights, plus chart info when the
        // info text is non-empty. A chart with a view id then gets Add to dashboard; one without
        // gets Save and Save and add to dashboard. An unsaved chart without info therefore gets
        // three items.
        if (chatObject.getChartType() == ChatObject.ChartType.Widget) {
            actionList.add(ActionUtill.getAddtoDashboardObject());
        } else {
            actionList.add(ActionUtill.getchartInsightsObject());
            if (chatObject.getChartInfo() != null && !chatObject.getChartInfo().isEmpty()) {
                actionList.add(ActionUtill.getChartInfoObject());
            }
            if (chatObject.getChartViewId() != null) {
                actionList.add(ActionUtill.getAddtoDashboardObject());
            } else {
                actionList.add(ActionUtill.getSaveObject());
                actionList.add(ActionUtill.getSaveAndAddToDashBoardObject());
            }
        }
    }
    /**
     * Requires the parent fragment to be a BaseActionsDialog; the cast fails otherwise.
     */
    public void dismissDialog() {
        ((BaseActionsDialog) getParentFragment()).dismiss();
    }
}
