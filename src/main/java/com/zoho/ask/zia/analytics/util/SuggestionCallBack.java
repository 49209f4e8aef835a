/*
 * Receives suggestion results: the suggested-query list, the recent-search list, and a failure
 * signal.
 */
package com.zoho.ask.zia.analytics.util;

import com.zoho.ask.zia.analytics.model.Suggestion;

import java.util.List;

public interface SuggestionCallBack {
    void onSuggestedQuerySuccess(List<Suggestion> s);

    void onRecentSearchSuccess(List<Suggestion> r);

    void onFailure();
}
