/*
 * Lists the product setting entries. Each one pairs a title string resource with an optional
 * description resource. Declaration order sets the ordinals and the order returned by entries and
 * values().
 */
package com.zoho.dashboards.settingView.views

import androidx.annotation.StringRes
import com.zoho.dashboards.R

/**
 * A description of -1 means none was given, as for the last three entries. -1 is not a valid
 * resource id, so check for it before resolving.
 */
enum class ProductSettings(@StringRes val title: Int, @StringRes val description: Int = -1) {
    RetainWebLayout(R.string.zd_product_settings_retain_web_layout, R.string.zd_product_settings_retain_web_layout_description),
    ColorFormatting(R.string.zd_product_settings_retain_color_format_title, R.string.zd_product_settings_retain_color_format_description),
    WebViewSetting(R.string.zd_product_settings_unsupported_chart_title, R.string.zd_product_settings_unsupported_chart_description),
    DashbaordWebView(R.string.zdb_product_settings_dashboards_web_view_title, R.string.zdb_product_settings_dashboards_web_view_description),
    DataLabelSetting(R.string.zd_product_settings_data_label_title, R.string.zd_product_settings_data_label_description),
    UseWebPalette(R.string.zd_product_settings_use_web_palette_title, R.string.zd_product_settings_use_web_palette_description),
    TableWebView(R.string.zd_product_settings_table_web_view_title),
    PivotWebView(R.string.zd_product_settings_pivot_web_view_title),
    /**
     * Reuses the same title resource as the heading shown in GridSettingsView.
     */
    LocalZohoSetting(R.string.zd_grid_local_zoho_heading)
}
