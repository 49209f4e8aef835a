/*
 * Callback that receives a list of DashBoard items, or a failure with no detail.
 */
package com.zoho.ask.zia.analytics;

import com.zoho.ask.zia.analytics.model.DashBoard;

import java.util.List;

public interface DashBoardListCallBack {
    void onSuccess(List<DashBoard> dashBoardList);

    void onFailure();
}
