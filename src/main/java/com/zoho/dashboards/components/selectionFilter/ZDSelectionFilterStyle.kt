/*
 * Holds the size, spacing, color, font and corner values for a row of selectable filter items and
 * turns them into Compose modifiers, an arrangement and padding values. The sizes and paddings
 * stay private and reach callers only through the derived getters. Each getter builds a new value
 * on every read.
 */
package com.zoho.dashboards.components.selectionFilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.home.views.getHomeFilterBackgroundColor

/**
 * Defaults are evaluated per construction; the background color comes from
 * getHomeFilterBackgroundColor() unless one is passed.
 */
data class ZDSelectionFilterStyle (
    private val containerHeight: Dp = 32.dp,
    private val containerWidth: Dp = Dp.Unspecified,
    val containerBackgroundColor: Color = getHomeFilterBackgroundColor(),
    val itemsAlignment: Alignment.Vertical = Alignment.CenterVertically,
    val itemArrangementSpace: Dp = 26.dp,
    private val _itemArrangement: Arrangement.Horizontal? = null,

    private val itemsMinWidth: Dp = 39.dp,
    private val itemsWidth: Dp = Dp.Unspecified,
    private val containerOuterStartingPaddingValue: Dp = 10.dp,
    private val containerVerticalPaddingValue: Dp = 4.dp,
    private val containerHorizontalPaddingValue: Dp = 4.dp,
    private val indicatorVerticalPaddingValue: Dp = 4.dp,
    private val indicatorHorizontalPaddingValue: Dp = 12.dp,
    val contentFontSize: TextUnit = 12.sp,
    val cornerRadius: Dp = 80.dp,
    ) {

    val containerModifier: Modifier
        get() {
            // An unspecified width lets the container wrap its content
            val horizontalSizeModifier = if (containerWidth == Dp.Unspecified) {
                Modifier.wrapContentWidth()
            } else {
                Modifier.width(containerWidth)
            }
            // Padding is chained after width and height, so the 10.dp start inset lies inside the
            // 32.dp-high container instead of enlarging it.
            return Modifier
                .then(horizontalSizeModifier)
                .height(containerHeight)
                .padding(
                    start = containerOuterStartingPaddingValue
                )
        }

    val itemArrangement: Arrangement.Horizontal
        get() {
            // The custom arrangement is only used when no spacing is given
            return if (itemArrangementSpace == Dp.Unspecified && _itemArrangement != null) {
                _itemArrangement
            } else {
                // The horizontal item padding from itemPaddingValues sits on both sides of each
                // item, so it is subtracted twice. With the defaults, 26.dp - 2 × 12.dp = 2.dp
                // between item bounds.
                Arrangement.spacedBy(
                    itemArrangementSpace - indicatorHorizontalPaddingValue * 2
                )
            }

        }


    val itemModifier: Modifier
        get() {
            // Without a fixed width, items size to their content but are never narrower than
            // itemsMinWidth (39.dp by default). fillMaxHeight then stretches each item to the
            // row's height.
            val horizontalSizeModifier = if (itemsWidth == Dp.Unspecified) {
                Modifier.widthIn(min = itemsMinWidth)
            } else {
                Modifier
                    .width(itemsWidth)
            }
            return Modifier
                .then(horizontalSizeModifier)
                .fillMaxHeight()
        }

    val itemPaddingValues: PaddingValues
        get() = PaddingValues(
            horizontal = indicatorHorizontalPaddingValue,
            vertical = indicatorVerticalPaddingValue
        )

    /**
     * Insets the row inside the container, 4.dp on every side by default.
     */
    val rowModifier: Modifier
        get() = Modifier.padding(
            vertical = containerVerticalPaddingValue,
            horizontal = containerHorizontalPaddingValue
        )


}
