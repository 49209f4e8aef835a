/*
 * Holds path fragments and key prefixes as string constants, and chooses the ask path at call time
 * from the SDK's white-label flag.
 */
package com.zoho.ask.zia.analytics.constants;

import com.zoho.ask.zia.analytics.AskZiaSDK;

public class APIPathConstants {

    public static final String SUGGESTION_API = "/mobileview/reportsnlp/getsuggestions";

    public static final String CREATE_REPORT_API = "/mobileview/reportsnlp/createreport";

    public static final String QUERY_SUGGESTION_API = "/zia/reportsnlp/querysuggestions";

    public static final String ANALYTICS_API = "/analyticsapi";

    /**
     * These end in '=' so a value appended directly forms a key=value pair.
     */
    public static final String CONFIG = "CONFIG=";

    public static final String OBJECT_KEY = "OBJKEY=";

    public static final String VERBOSITY = "VERBOSITY=";

    public static final String ASK_ZIA_RESPONSE = "/askZiaResponse";

    public static final String WORKSPACE = "/workspace/";

    /**
     * These three end in '?' so parameters can follow immediately.
     */
    public static final String GET_INSIGHTS = "/getReportsInsights?";

    public static final String ADD_TO_DASHBOARD = "/askZia/addToDashboard?";

    public static final String SAVE_REPORTS = "/askZia/saveReport?";

    private static final String ASK_ZIA_API = "/mobileview/askzia/";

    private static final String ASK_ZIA_API_WHITE_LABEL = "/mobileview/ask/";

    /**
     * Reads the flag on every call, so a change takes effect on the next call. For example, when
     * white-labeled it returns /mobileview/ask/.
     */
    public static String getAskZiaPath() {
        if (AskZiaSDK.isIsWhiteLabeled()) {
            return ASK_ZIA_API_WHITE_LABEL;
        } else {
            return ASK_ZIA_API;
        }
    }

}
