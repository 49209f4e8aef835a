/*
 * Callback that signals a download's success or failure, carrying no data.
 */
package com.zoho.ask.zia.analytics;

public interface DownloadListener {
    void onSuccess();
    void onFailure();
}
