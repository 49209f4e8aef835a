/*
 * Draws one cell of a lazy week grid. The cell's index picks a week number from items, and the
 * week is shown through a string resource. The cell is highlighted when the week equals
 * selectedWeek and is enabled, and a tap reports the week through onSelect. Disabled weeks get no
 * click handler and are drawn in disabledTextColor.
 */
package com.zoho.dashboards.components

import android.content.Context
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
import com.zoho.dashboards.R
import unnamed.ColorSchemeDefaults
import unnamed.CornerShapeFactory

/**
 * Implements the composable (LazyGridItemScope, Int) item lambda type directly, so an instance can
 * stand in for an item content lambda; index must be a valid position in items.
 */
internal class WeekGridItem(
    private val items: List<Int>,
    private val selectedWeek: Int,
    private val isItemEnabled: (Int) -> Boolean,
    private val selectionColor: Color,
    private val onSelect: (Int) -> Unit,
    private val context: Context,
    private val textColor: Color,
    private val disabledTextColor: Color
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        it: LazyGridItemScope,
        index: Int
    ) {
        with(it) {
            val week = items[index]
            val isSelected = week == selectedWeek
            val isEnabled = isItemEnabled(week)

            Box(
                modifier = Modifier.Companion
                    .padding(2.dp)
                    .height(40.dp)
                    .clip(CornerShapeFactory.defaultShape)
                    .background(
                        if (isSelected && isEnabled) {
                            selectionColor
                        } else {
                            Color.Transparent
                        }
                    )
                    .then(other = if (isEnabled) {
                        Modifier.Companion.clickable {
                            onSelect(week)
                        }
                    } else Modifier.Companion),
                contentAlignment = Alignment.Center
            ) {
                // The week number is passed as the format argument of the resource string.
                Text(
                    text = context.getString(R.string.timeslicer_week_format, week),
                    style = ColorSchemeDefaults.withSize(
                        fontSize = 11.sp,
                        color = if (isEnabled) textColor else disabledTextColor
                    ),
                )
            }
        }
    }
}
