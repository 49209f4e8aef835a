/*
 * Click handler that, when an action is present, loads the view option for the data key of the
 * widget's click key.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import unnamed.KpiWidget

internal class ZDValueTextModifierAction(
    private val action: TextCardVudAction?,
    private val textCardData: KpiWidget
) : () -> Unit {
    override fun invoke() {
        action?.loadVudOption(textCardData.getDataKey(textCardData.operations.clickKey))
    }
}
