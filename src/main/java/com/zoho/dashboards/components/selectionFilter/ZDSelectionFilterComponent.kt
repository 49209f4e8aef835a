/*
 * Draws a rounded row of text chips, one per filter type, and reports taps through onSelect. The
 * caller owns all selection state: selectedType marks the highlighted chip, and selectedItems
 * marks chips that are faded and cannot be clicked. The view keeps no state of its own, so it only
 * changes when the caller passes new values. Each chip's label comes from its enum's string
 * resource, and the style object supplies colors, shape, padding, arrangement and font size.
 */
package com.zoho.dashboards.components.selectionFilter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.zoho.dashboards.home.views.getHomeFilterSelectedColor
import com.zoho.dashboards.home.views.getHomeFilterTextColor

@Composable
fun ZDSelectionFilterView(
    modifier: Modifier = Modifier,
    items: List<SelectionFilterType>,
    selectedItems: List<SelectionFilterType> = emptyList(),
    selectedType: SelectionFilterType,
    style: ZDSelectionFilterStyle = ZDSelectionFilterStyle(), onSelect: (SelectionFilterType) -> Unit) {

    // An empty list draws nothing at all, not even the rounded container.
    if (items.isEmpty()) return

    Surface(
        modifier = modifier.then(style.containerModifier),
        shape = RoundedCornerShape(style.cornerRadius),
        color = style.containerBackgroundColor
    ) {
        // The context is read once in composition and reused by every chip to resolve its label.
        val context = LocalContext.current
        Row(
            modifier = style.rowModifier,
            horizontalArrangement = style.itemArrangement,
            verticalAlignment = style.itemsAlignment
        ) {
            items.forEach { itemType ->

                // Items listed in selectedItems are shown faded and cannot be clicked
                val isDisabled = selectedItems.contains(itemType)

                // A chip that is in selectedItems and also equals selectedType stays faded, so
                // disabling wins over highlighting. If selectedType is not in items, no chip is
                // highlighted.
                val isItemSelected = !isDisabled && (itemType == selectedType)

                // For example, a disabled chip gets 0.25 and an ordinary unselected chip gets 1,
                // which leaves it unchanged.
                val alphaVal = if (isDisabled) 0.25f else 1f

                Box(
                    modifier = style.itemModifier
                        .then(if (isItemSelected) {
                            // The selected chip gets a filled background instead of alpha, so it
                            // draws fully opaque. The background comes before padding, so the fill
                            // also covers the padded area. Clickable comes after padding, so taps
                            // register only inside the padded-in content area.
                            Modifier.background(getHomeFilterSelectedColor(), RoundedCornerShape(style.cornerRadius))}
                        else Modifier.alpha(alphaVal))
                        .padding(style.itemPaddingValues)
                        .clickable(enabled = !isDisabled) { onSelect(itemType) },
                    contentAlignment = Alignment.Center
                ) {
                    // Labels are resolved from stringId on each composition, using the context's
                    // current resources.
                    val text = context.getString(itemType.stringId)
                    // White text pairs with the selected fill, while other chips use the home
                    // filter text color, which is faded by alpha when the chip is disabled.
                    Text(
                        text = text,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = style.contentFontSize,
                            color = if (isItemSelected) Color.White else getHomeFilterTextColor()
                        )
                    )
                }

            }
        }
    }

}
