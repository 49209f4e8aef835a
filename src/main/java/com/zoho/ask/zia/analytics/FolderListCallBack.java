/*
 * Callback that receives a list of SDKObject items, or a failure with no detail.
 */
package com.zoho.ask.zia.analytics;

import com.zoho.ask.zia.analytics.model.SDKObject;

import java.util.List;

public interface FolderListCallBack {
    void onSuccess(List<SDKObject> folderDataList);

    void onFailure();
}
