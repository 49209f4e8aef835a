/*
 * Draws one year cell of a lazy grid. The year at the given index is highlighted when it equals
 * selected and is enabled. A tap reports the year both as text and, if a time slicer callback is
 * given, as a single-year DateBoundary. Disabled years are drawn in disabledTextColor and cannot
 * be tapped.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.Unit
import unnamed.ColorSchemeDefaults
import unnamed.CornerShapeFactory
import unnamed.DateBoundary

internal class YearGridItem(
    private val items: List<Int>,
    private val selected: Int,
    private val isItemEnabled: (Int) -> Boolean,
    private val selectionColor: Color,
    private val onSelect: (String) -> Unit,
    private val onTimeSlicerValueSelect: ((DateBoundary) -> Unit)?,
    private val textColor: Color,
    private val disabledTextColor: Color
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        it: LazyGridItemScope,
        index: Int
    ) {
        val item = items[index]
        // Selection is compared by year value, not by index.
        val isSelected = item == selected
        val isEnabled = isItemEnabled(item)

        with(it) {
            Box(
                modifier = Modifier.Companion
                    .padding(all = 4.dp)
                    .height(60.dp)
                    .clip(CornerShapeFactory.defaultShape)
                    .background(if (isSelected && isEnabled) selectionColor else Color.Transparent)
                    .then(other = if (isEnabled) {
                        // Disabled years get a plain Modifier.Companion, so they have no click
                        // handling at all.
                        Modifier.Companion.clickable {
                            onSelect(item.toString())
                            // The year is both the start and the end of the range, e.g. 2021 gives
                            // DateBoundary(2021, 2021, label = "2021") after onSelect("2021"); a
                            // null callback skips this step.
                            onTimeSlicerValueSelect?.invoke(DateBoundary(item, item, label = item.toString()))
                        }
                    } else {
                        Modifier.Companion
                    }),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item.toString(),
                    style = ColorSchemeDefaults.withSize(
                        fontSize = 14.sp,
                        color = if (isEnabled) textColor else disabledTextColor
                    ),
                )
            }
        }
    }
}
