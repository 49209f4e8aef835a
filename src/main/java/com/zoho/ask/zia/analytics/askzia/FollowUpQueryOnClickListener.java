package com.zoho.ask.zia.analytics.askzia;

public interface FollowUpQueryOnClickListener { //this is called when a follow up query is clicked and returns query of the selected followup query object;
    /**
     * Receives getQuery(), the plain query, not the HTML text shown in the row.
     */
    void onFollowUpClickListener(String query);
}
