/*
 * A single public array of six scope strings. Final stops the array from being reassigned, but its
 * elements can still be written.
 */
package com.zoho.ask.zia.analytics.constants;

public class ScopeConstants {

    public static final String[] SEARCH_SCOPES = {"ZohoAnalytics.metadata.all", "ZohoAnalytics.mobilebi.all",
            "zohosearch.widgetapi.READ", "zohoreports.search.read",
            "zohosearch.searchapi.READ", "zohosearch.securesearch.READ"};
}
