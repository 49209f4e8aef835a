/*
 * Holds string keys and action values. The four action strings equal IntentCodes' ACTION and ACT_*
 * values, so the two sets compare equal.
 */
package com.zoho.ask.zia.analytics.constants;

public class ChartActionConstants {
    public static final String ACTION = "action";
    public static final String ADD_TO_DASHBOARD = "add_to_dashboard";
    public static final String SAVE = "savechart";
    public static final String SAVE_AND_ADD_TO_DASHBOARD = "save_and_add_to_dashboard";

    /**
     * These error and result keys are plain strings separate from the action values above.
     */
    public static final String ERROR_MESSAGE = "errorMessage";
    public static final String ERROR_CODE = "errorCode";
    public static final String CHART_INFO = "chart_info";
    public static final String VIEW_ID = "viewId";
    public static final String DATA = "data";
    public static final String INSIGHTS = "insights";
}
