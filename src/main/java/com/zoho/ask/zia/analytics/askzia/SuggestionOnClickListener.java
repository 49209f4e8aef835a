package com.zoho.ask.zia.analytics.askzia;

public interface SuggestionOnClickListener { //this is called when a suggestion is clicked and returns the selected suggested query;
    /**
     * Gets the same string shown in the row's text view.
     */
    void onSuggestionClickListener(String query);
}
