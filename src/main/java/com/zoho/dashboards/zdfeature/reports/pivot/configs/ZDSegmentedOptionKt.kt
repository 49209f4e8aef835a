/*
 * Draws a horizontal segmented picker: a rounded outer row that holds one equal-width cell for
 * each entry in list, and each cell shows either a tinted icon or a localized string. The function
 * keeps no selection state of its own. The caller passes the current option and gets the tapped
 * entry through onOptionSelected, so the highlight moves only when the caller passes the new value
 * back in. Colors default to the theme's segmented colors.
 */
@file:JvmName("ZDSegmentedOptionKt")

package com.zoho.dashboards.zdfeature.reports.pivot.configs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable

@Composable
fun ZDSegmentedSelection (
        list: List<ZDSegmentedOption<*>>,
        option: ZDSegmentedOption<*>,
        onOptionSelected: (ZDSegmentedOption<*>) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        iconSize: Dp = 32.dp,
        cornerRadius: Dp = 8.dp,
        colors: ZDSegmentedOptionColors = LocalThemeColors.current.segmentedColors,
) {
    // The outer row always uses a 40dp height and an 8dp corner, whatever cornerRadius is. Its
    // unselected background shows through every cell that is not selected, because those cells are
    // transparent.
    Row (
            modifier = modifier
                .height(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color = colors.unselectedBg),
            verticalAlignment = Alignment.CenterVertically
    ) {
        for (i in list) {
            // This compares the wrapped option values, not the wrapper objects. If two entries
            // hold equal option values, both are highlighted at once.
            val isSelected = option.option == i.option

            // Icons and text both use this color, so a text cell follows the same selected and
            // unselected scheme as an icon cell.
            val iconColor = if (isSelected) colors.selectedIcon else colors.unselectedIcon

            // weight(1f) gives every cell the same width: three entries in a 300dp row get 100dp
            // each.
            Row (
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(cornerRadius))
                        .background(color = if (isSelected) colors.selectedBg else Color.Transparent)
                        .zdClickable(enabled = enabled) { onOptionSelected(i) }
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // The branch is chosen by the entry's display type. Only the matching composable
                // is emitted for each cell.
                when (val type = i.type) {

                    is ZDSegmentedOption.Type.Icon -> {
                        Icon(
                                painter = painterResource(type.resourceId),
                                contentDescription = i.contentDescription,
                                modifier = Modifier.size(iconSize),
                                tint = iconColor
                        )
                    }

                    is ZDSegmentedOption.Type.Text -> {
                        Text(
                                text = (LocalContext.current.getString(type.resourceId)),
                                modifier = Modifier.fillMaxWidth(),
                                color = iconColor
                        )
                    }
                }
            }
        }
    }
}
