/*
 * Click handler for the top text that, when an action is present, loads the view option for the
 * data key of topClickKey.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import unnamed.KpiWidget

internal class ZDWidgetTextClickAction(
    private val action: TextCardVudAction?,
    private val textCardData: KpiWidget
) : () -> Unit {
    override fun invoke() {
        action?.loadVudOption(textCardData.getDataKey(textCardData.operations.topClickKey))
    }
}
