/*
 * Holds a published view's display and sharing options as a serializable value; every property has
 * a default, so input missing some keys can still be decoded. It builds an iframe embed snippet
 * from its width and height and compares two configurations property by property.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

/**
 * isListed is the only var, so it can be toggled in place while the other options stay fixed.
 */
@Serializable
data class SharePublishConfiguration(
    val includeTitle: Boolean = false,
    val includeDesc: Boolean = false,
    val includeToolBar: Boolean = false,
    val includeSocialWidgets: Boolean = false,
    val includeSearchBox: Boolean = false,
    val includeDatatypeSymbol: Boolean = false,
    val includeShowHideOption: Boolean = false,
    val includeAskZia: Boolean = false,
    val isInteractive: Boolean = false,
    val isExpired: Boolean = false,
    var isListed: Boolean = false,
    val legendPosition: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val autoRefresh: Int = -1,
    val URLCriteria: String = ""
) {
    /**
     * Values go in as they are; for example, width 600 and height 400 yield width="600"
     * height="400" around the given src.
     */
    fun getEmbedURL(viewURL: String) = "<iframe frameborder=0 width=\"$width\" height=\"$height\" src=\"$viewURL\"></iframe>"

    /**
     * Checks all sixteen properties and returns false for a null argument.
     */
    fun isEqual(other: SharePublishConfiguration?): Boolean {
        if (other == null) return false
        return includeTitle == other.includeTitle &&
                includeDesc == other.includeDesc &&
                includeToolBar == other.includeToolBar &&
                includeSocialWidgets == other.includeSocialWidgets &&
                includeSearchBox == other.includeSearchBox &&
                includeDatatypeSymbol == other.includeDatatypeSymbol &&
                includeShowHideOption == other.includeShowHideOption &&
                includeAskZia == other.includeAskZia &&
                isInteractive == other.isInteractive &&
                isExpired == other.isExpired &&
                legendPosition == other.legendPosition &&
                width == other.width &&
                height == other.height &&
                autoRefresh == other.autoRefresh &&
                URLCriteria == other.URLCriteria &&
                isListed == other.isListed
    }
}
