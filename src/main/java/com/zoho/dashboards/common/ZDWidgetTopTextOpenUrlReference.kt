/*
 * Function object that passes a link URL tapped in the top text to the receiver's openWidgetUrl.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction

internal class ZDWidgetTopTextOpenUrlReference(private val receiver: TextCardVudAction) :
    (String) -> Unit {
    override fun invoke(url: String) {
        receiver.openWidgetUrl(url)
    }
}
