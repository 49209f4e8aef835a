/*
 * Renders a list item's description text using the style's description look and its line limit.
 */
package com.zoho.dashboards.components.listItem

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.zoho.dashboards.components.ZDText

@Composable
internal fun AnimatedVisibilityScope.DescriptionContent(
    data: ZDListItemData<*>, style: ZDListItemStyle
) {
    val descriptionViewStyle = style.descriptionViewStyle
    // A null description is rendered as empty text instead of failing.
    ZDText(text = data.description ?: "",
        style = descriptionViewStyle,
        maxLines = style.textViewMaxLine)
}
