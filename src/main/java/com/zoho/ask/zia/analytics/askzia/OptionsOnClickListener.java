/*
 * Five callbacks, each given a query string; optionSelected and expandChart also receive the
 * ChatObject involved.
 */
package com.zoho.ask.zia.analytics.askzia;

import com.zoho.ask.zia.analytics.model.ChatObject;

public interface OptionsOnClickListener {
    void moreResults(String query);
    void editQuery(String query);
    void optionSelected(String query,ChatObject chatObject);
    void expandChart(String query,ChatObject chatObject);
    void querySelected(String query);

}
