/*
 * Lists the three kinds of web-view feedback, each pairing title and subtitle string resources
 * with an isMandatory flag; the feedback popup shows both strings and branches on the constant
 * when the user submits.
 */
package com.zoho.dashboards.settingView.views

import androidx.annotation.StringRes
import com.zoho.dashboards.R

enum class ZDFeedbackTypeState(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    val isMandatory: Boolean,
) {

    /**
     * All three share the same strings and differ only in isMandatory and in how the popup handles
     * them.
     */
    DashboardAsWebView(
        title = R.string.zdb_product_settings_dashboards_web_view_feedback_title,
        subtitle = R.string.zdb_product_settings_dashboards_web_view_feedback_proceed_button_sub_title,
        isMandatory = false,
    ),
    PivotAsWebView(
        title = R.string.zdb_product_settings_dashboards_web_view_feedback_title,
        subtitle = R.string.zdb_product_settings_dashboards_web_view_feedback_proceed_button_sub_title,
        isMandatory = true,
    ),
    TableAsWebView(
        title = R.string.zdb_product_settings_dashboards_web_view_feedback_title,
        subtitle = R.string.zdb_product_settings_dashboards_web_view_feedback_proceed_button_sub_title,
        isMandatory = true,
    )
}
