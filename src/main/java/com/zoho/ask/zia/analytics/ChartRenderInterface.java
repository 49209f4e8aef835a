/*
 * Contract a host implements to draw chart data into a given LinearLayout, show insights, open a
 * full view and show toasts.
 */
package com.zoho.ask.zia.analytics;

import android.view.View;
import android.widget.LinearLayout;

public interface ChartRenderInterface {
    void renderChart(LinearLayout linearLayout, String data);
    void displayInsights(String insightJsonarray, String chartId);
    void openFullViewActivity(String chartId, int screen);
    void showToast(String toastMessage, Boolean isShowLongToast, View view);
}
