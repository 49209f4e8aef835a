/*
 * Works out which action keys a chat chart offers and opens a dialog for the chosen key.
 * getChartAction reads the ChatObject's type, info and view id, and doChartActions passes one of
 * those keys to BaseActionsDialog.
 */
package com.zoho.ask.zia.analytics.util;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.ask.zia.analytics.dialog.BaseActionsDialog;
import com.zoho.ask.zia.analytics.model.ChatObject;

import java.util.ArrayList;
import java.util.List;

public class ChartActions implements ChartActionsInterface {

    /**
     * getChartAction appends to this list and returns the same instance.
     */
    public List<String> actionList = new ArrayList<>();
    private ChatObject chatObject;

    public ChartActions(ChatObject chatObject) {
        this.chatObject = chatObject;
    }

    @Override
    public List<String> getChartAction() {
        // Widgets offer only "add_to_dashboard". Other charts get "insights", then "chart_info" if
        // info is non-empty, then either "add_to_dashboard" when a view id exists or the two save
        // keys. Example: a chart with info and no view id gives [insights, chart_info, savechart,
        // save_and_add_to_dashboard].
        if (chatObject.getChartType() == ChatObject.ChartType.Widget) {
            actionList.add("add_to_dashboard");
        } else {
            actionList.add("insights");
            if (chatObject.getChartInfo() != null && !chatObject.getChartInfo().isEmpty()) {
                actionList.add("chart_info");
            }
            if (chatObject.getChartViewId() != null) {
                actionList.add("add_to_dashboard");
            } else {
                actionList.add("savechart");
                actionList.add("save_and_add_to_dashboard");
            }
        }
        return actionList;
    }

    @Override
    public void doChartActions(Context context, String action) {
        BaseActionsDialog dialog = new BaseActionsDialog();
       Bundle bundle=new Bundle();
        bundle.putString("action",action);
        dialog.setArguments(bundle);
        AppCompatActivity activity=(AppCompatActivity)context;
        dialog.show(activity.getSupportFragmentManager(), "chartaction");
    }
}
