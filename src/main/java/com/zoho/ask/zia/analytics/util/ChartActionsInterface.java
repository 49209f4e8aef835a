/*
 * Contract for listing a chart's action keys and then performing a chosen one.
 */
package com.zoho.ask.zia.analytics.util;

import android.content.Context;

import java.util.List;

public interface ChartActionsInterface {

    List<String> getChartAction();

    void doChartActions(Context context, String action);

}
