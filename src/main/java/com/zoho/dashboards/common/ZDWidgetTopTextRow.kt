/*
 * Lays out the card's top text, paired with the secondary image when the image render policy
 * allows one. In full view the text gets a click that loads the view option for topClickKey. That
 * click is enabled only when the widget has data, and outside full view the text has no click.
 */
package com.zoho.dashboards.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import unnamed.CardContentScope
import unnamed.KpiWidget
import unnamed.NoOpModifier
import unnamed.FadeModifiers.clickableToggle
import unnamed.wrapContent

@Composable
fun CardContentScope.ZDWidgetTopTextRow(
    textCardData: KpiWidget,
    isFromFullView: Boolean,
    action: TextCardVudAction?
) {
    val secondaryImageUrl = textCardData.widgetLayout?.opr2Url
    val topTextClickModifier = if (isFromFullView) {
        // Remembered on both action and card data, so the same handler is reused until either one
        // changes.
        val onTopTextClick = remember(action, textCardData) {
            ZDWidgetTextClickAction(action, textCardData)
        }
        NoOpModifier.clickableToggle(
            enabled = !textCardData.noData,
            onClick = onTopTextClick,
        )
    } else {
        NoOpModifier
    }
    val topTextContent: @Composable () -> Unit = {
        ZDWidgetTopTextContent(
            textCardData = textCardData,
            isFromFullView = isFromFullView,
            action = action,
            topTextClickModifier = topTextClickModifier
        )
    }
    val imageCardImagePolicy = resolveTextCardImageRenderPolicy(
        imageUrl = secondaryImageUrl,
        widgetLayout = textCardData.widgetLayout,
        slot = ZDTextCardImageSlot.Secondary,
        isFromFullView = isFromFullView
    )
    // A null policy means the secondary image is not drawn and the top text appears alone.
    if (imageCardImagePolicy != null) {
        ZDTextWithImage(
            NoOpModifier.wrapContent(),
            secondaryImageUrl.orEmpty(),
            imageCardImagePolicy,
            topTextContent,
            testTag = "zd_text_card_secondary_url_image"
        )
    } else {
        topTextContent()
    }
}
