/*
 * Callbacks that a text card passes to ZDWidgetTextView for its actions.
 */
package com.zoho.dashboards.reportView.viewHandlers

interface TextCardVudAction {

    fun loadVudOption(textCardConfigMeg: String)
    fun openWidgetUrl(url: String)
}
