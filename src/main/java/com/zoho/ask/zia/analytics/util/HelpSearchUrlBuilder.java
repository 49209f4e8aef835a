/*
 * Maps each of the four app variants to a help search path and to one of two help hosts. Each path
 * ends in "?query=", so a search term can follow it directly. The two methods are independent, and
 * both return null for a variant the switch does not list.
 */
package com.zoho.ask.zia.analytics.util;

import com.zoho.ask.zia.analytics.AskZiaSDK;

/*
This is util class to generate the help page search url .
 */
public class HelpSearchUrlBuilder {
    public static final String ZOHO_ANALYTICS_CLOUD_HELPPAGE = "/analytics/help/search-results.html?query=";
    public static final String ZOHO_ANALYTICS_OP_HELPPAGE = "/analytics/help/onpremise/search-results.html?query=";

    public static final String ANALYTICS_PLUS_CLOUD_HELPPAGE = "/analytics-plus/cloud-help/search-results.html?query=";
    public static final String ANALYTICS_PLUS_OP_HELPPAGE = "/analytics-plus/help/search-results.html?query=";

    public static final String ZOHO_ANALYTICS_HELPPAGE_HOST = "https://www.helpcenter-a.example";
    public static final String ANALYTICS_PLUS_HELPPAGE_HOST = "https://www.helpcenter-b.example";

    /**
     * Each variant has its own path, and the cloud and on-premise editions differ. A null variant
     * throws NullPointerException at the switch, and any unlisted value returns null.
     */
    public String getHelpPageURL(AskZiaSDK.ZohoAnalyticsAppVariant appVariant) {
        String helpurl = null;
        switch (appVariant) {
            case ZohoAnalyticsCloud:
                helpurl = ZOHO_ANALYTICS_CLOUD_HELPPAGE;
                break;

            case ZohoAnalyticsOP:
                helpurl = ZOHO_ANALYTICS_OP_HELPPAGE;
                break;

            case AnalyticsPlusCloud:
                helpurl = ANALYTICS_PLUS_CLOUD_HELPPAGE;
                break;

            case AnalyticsPlusOP:
                helpurl = ANALYTICS_PLUS_OP_HELPPAGE;
                break;
        }

        return helpurl;

    }

    /**
     * Only two hosts exist, so variants are grouped by product rather than by cloud or on-premise
     * deployment.
     */
    public String getBaseDomain(AskZiaSDK.ZohoAnalyticsAppVariant appVariant) {
        String baseDomain = null;
        switch (appVariant) {
            // This empty case falls through on purpose, so both variants share the first host; the
            // two cases below are paired the same way.
            case ZohoAnalyticsCloud:

            case ZohoAnalyticsOP:
                baseDomain = ZOHO_ANALYTICS_HELPPAGE_HOST;
                break;

            case AnalyticsPlusCloud:

            case AnalyticsPlusOP:
                baseDomain = ANALYTICS_PLUS_HELPPAGE_HOST;
                break;
        }
        return baseDomain;
    }
}
