/*
 * Tells how a dashboard view's content is rendered.
 */
package com.zoho.dashboards.dataModals

enum class ZDDashboardViewContentType{
    HTML, VIEW,EMBED;

    fun isEmbed(): Boolean {
        return this == EMBED
    }
    fun isHtml(): Boolean {
        return this == HTML
    }

    /**
     * True for HTML and EMBED, false for VIEW.
     */
    fun isSpecialWidget(): Boolean {
        return this == HTML || this == EMBED
    }
}
