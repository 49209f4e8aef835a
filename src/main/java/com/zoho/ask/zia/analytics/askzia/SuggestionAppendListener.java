/*
 * Single callback that receives a suggestion string from SuggestionAdapter's append image.
 */
package com.zoho.ask.zia.analytics.askzia;

public interface SuggestionAppendListener {
    void onSuggestionAppendListener(String query);
}
