/*
 * Draws the card's top text from the widget's second label, with the raw second label used as the
 * link source. It uses the label color and a font of 24 in full view or 12 otherwise, and applies
 * the caller's click modifier.
 */
package com.zoho.dashboards.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import unnamed.ColorSchemeDefaults
import unnamed.KpiWidget
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import unnamed.toTextSize

@Composable
fun ZDWidgetTopTextContent(
    textCardData: KpiWidget,
    isFromFullView: Boolean,
    action: TextCardVudAction?,
    topTextClickModifier: Modifier
) {
    val labelOneText = textCardData.secondLabel
    val labelOneUrl = textCardData.rawSecondLabel
    // The opener is remembered per action so recompositions reuse it. Outside full view, or
    // without an action, the link gets no click handler.
    val labelOneUrlOpener = if (isFromFullView) {
        action?.let { remember(it) { ZDWidgetTopTextOpenUrlReference(it) } }
    } else {
        null
    }
    val labelOneLink = rememberWidgetLinkText(
        text = labelOneText,
        linkUrl = labelOneUrl,
        onLinkClick = labelOneUrlOpener,
        linkColor = textCardData.linkColor
    )

    val labelOneFont = if (isFromFullView) 24 else 12
    val labelTextColor = getZDWidgetTextColor(textCardData.secondLabelColor)

    // The text may shrink down to a font of 8 to fit its space.
    ZDAutoResizedText(
        modifier = topTextClickModifier,
        text = labelOneText,
        style = ColorSchemeDefaults.textStyles.labelTextStyle(labelOneFont.toTextSize(), labelTextColor),
        textAlignStyle = TextAlign.Start,
        minFontSize = 8.toTextSize(),
        labelWithLink = labelOneLink
    )
}
