/*
 * Draws the KPI arrow text of a card with an auto-resizing text. The font is 40 in full view and
 * 22 otherwise, and it can shrink to 8. The color comes from the widget's KPI color when it has
 * one.
 */
package com.zoho.dashboards.common

import androidx.compose.runtime.Composable
import unnamed.CardContentScope
import com.zoho.zdcore.zdcommon.libs.ZDColor
import unnamed.ColorSchemeDefaults
import unnamed.KpiWidget
import androidx.compose.ui.text.style.TextAlign
import unnamed.toTextSize

@Composable
fun CardContentScope.ZDValueTextContent(textCardData: KpiWidget, isFromFullView: Boolean) {
    val arrowText = textCardData.arrow
    val arrowFont = if (isFromFullView) 40 else 22

    val labelTextColor = getZDWidgetTextColor(
        if (textCardData.hasKpiColor) textCardData.kpiColor
        else {
            // Without a KPI color, positive values take the first fixed RGB color and all other
            // values take the second.
            if (textCardData.positive) ZDColor(
                61,
                179,
                155
            ) else ZDColor(
                204,
                82,
                103
            )
        }
    )

    ZDAutoResizedText(
        text = arrowText,
        style = ColorSchemeDefaults.textStyles.valueTextStyle(arrowFont.toTextSize(), labelTextColor),
        textAlignStyle = TextAlign.Start,
        minFontSize = 8.toTextSize()
    )
}
