/*
 * Draws one selection-mode row for a lazy-list index. The row is a full-width strip filled with
 * the given background color. It holds the entry drawn as selected, followed by a separator icon.
 * The index must be below items.size, or the lookup throws.
 */
package com.zoho.dashboards.reportView.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.R
import com.zoho.dashboards.ui.theme.getTooltipSelectionLandscapeSeparatorColor

class SelectionModeItemContent(
    private val items: List<ZDTooltipEntry>,
    // Packed value of a Compose Color.
    private val bgColor: Long,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(bgColor.toULong())),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Spacing here is 4dp, against 10dp in default mode, and the item is drawn as
            // selected.
            ZDTooltipLandscapeDefaultMode(
                Modifier.padding(start = 30.dp, top = 6.dp, end = 10.dp, bottom = 8.dp),
                item,
                Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                isSelected = true,
            )
            // The row aligns children to the top, but the separator overrides this and centers
            // itself vertically beside the entry.
            Icon(
                painter = painterResource(R.drawable.tooltip_selection_seperator_landscape),
                contentDescription = "Seperator",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 1.dp),
                tint = getTooltipSelectionLandscapeSeparatorColor(),
            )
        }
    }
}
