/*
 * Callback that receives a data string on success, or a NetworkRequestError on failure.
 */
package com.zoho.ask.zia.analytics;

import com.zoho.ask.zia.analytics.network.NetworkRequestError;

public interface InsightsListener {
    void onSucess(String data);

    void onFailure(NetworkRequestError networkRequestError);
}
