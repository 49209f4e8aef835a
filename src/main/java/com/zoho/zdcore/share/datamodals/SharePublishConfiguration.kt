/*
 * Holds the display options for sharing or publishing a view and is serializable through
 * kotlinx.serialization; every field has a default, so absent keys decode to false, an empty
 * string, zero or -1. It builds an iframe embed snippet from its size and compares two
 * configurations field by field.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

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
     * With width 800 and height 600 this returns an iframe tag carrying width="800" height="600"
     * and src set to viewURL exactly as passed.
     */
    fun getEmbedURL(viewURL: String): String {
        return "<iframe frameborder=0 width=\"$width\" height=\"$height\" src=\"$viewURL\"></iframe>"
    }

    /**
     * Compares all sixteen constructor fields, including the mutable isListed; a null argument
     * returns false.
     */
    fun isEqual(other: SharePublishConfiguration?): Boolean {
        if (other == null) {
            return false
        }
        return includeTitle == other.includeTitle &&
                includeDesc == other.includeDesc && includeToolBar == other.includeToolBar &&
                includeSocialWidgets == other.includeSocialWidgets &&
                includeSearchBox == other.includeSearchBox &&
                includeDatatypeSymbol == other.includeDatatypeSymbol &&
                includeShowHideOption == other.includeShowHideOption &&
                includeAskZia == other.includeAskZia &&
                isInteractive == other.isInteractive &&
                isExpired == other.isExpired &&
                legendPosition == other.legendPosition &&
                width == other.width && height == other.height &&
                autoRefresh == other.autoRefresh &&
                URLCriteria == other.URLCriteria && isListed == other.isListed
    }
}
