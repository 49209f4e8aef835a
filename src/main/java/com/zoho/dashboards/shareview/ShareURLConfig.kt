/*
 * Holds the view and private share URLs, both empty by default; toString prints both.
 */
package com.zoho.dashboards.shareview

data class ShareURLConfig(
    val viewUrl: String = "",
    val privateUrl: String = ""
)  {
    override fun toString(): String {
        return "ShareURLConfig(viewUrl=$viewUrl, privateUrl=$privateUrl)"
    }
}
