/*
 * Pairs each chart legend position with the string stored in a publish configuration and the
 * string resource used as its label in settings.
 */
package com.zoho.dashboards.shareview.views

import com.zoho.dashboards.R

/**
 * PublishConfigurationsUtils compares value against SharePublishConfiguration.legendPosition, so
 * each value must be distinct; resourceId is passed to Context.getString.
 */
enum class LegendPositions( val value: String,  val resourceId: Int){
    Left( value = "LEFT",
        R.string.zdb_share_settings_legend_position_left_option ),
    Right( value = "RIGHT",
        R.string.zdb_share_settings_legend_position_right_option ),
    TopLeft( value = "TOPLEFT",
        R.string.zdb_share_settings_legend_position_top_left_option ),
    TopCenter( value = "TOPCENTER",
        R.string.zdb_share_settings_legend_position_top_center_option ),
    TopRight( value = "TOPRIGHT",
        R.string.zdb_share_settings_legend_position_top_right_option ),
    BottomLeft( value = "BOTTOMLEFT",
        R.string.zdb_share_settings_legend_position_bottom_left_option ),
    BottomCenter( value = "BOTTOMCENTER",
        R.string.zdb_share_settings_legend_position_bottom_center_option ),
    BottomRight( value = "BOTTOMRIGHT",
        R.string.zdb_share_settings_legend_position_bottom_right_option ),
    /**
     * Hidden is stored as "NONE", and any stored value that matches no other entry is also shown
     * with Hidden's label.
     */
    Hidden( value = "NONE",
        R.string.zdb_share_settings_legend_position_hidden_option )
}
