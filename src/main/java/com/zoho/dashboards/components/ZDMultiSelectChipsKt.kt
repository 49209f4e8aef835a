/*
 * Renders a titled, full-width block of toggleable filter chips inside a Surface: a section
 * header, a wrapping row of chips, then a divider. The caller owns the selection state. Each
 * chip's checked look comes from whether selectedItems contains it, and a tap only hands the item
 * to onSelectionChange, so a chip changes only after the caller recomposes with a new
 * selectedItems list. The preview renders MultiSelectChipsContent inside ZDPreviewHelper.
 */
@file:JvmName("ZDMultiSelectChipsKt")

package com.zoho.dashboards.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.ui.theme.chipBackgroundColor
import com.zoho.dashboards.ui.theme.chipBorderColor
import com.zoho.dashboards.ui.theme.chipColumnSelectedColor

@Preview
@Composable
private fun PreviewZDMultiSelectChips() {
    ZDPreviewHelper {
        MultiSelectChipsContent()
    }
}

/**
 * FlowRow is marked experimental, so the opt-in is needed for it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ZDMultiSelectChips(
    modifier: Modifier = Modifier,
    title: String,
    items: List<Pair<String, Any>>,
    selectedItems: List<Pair<String, Any>>,
    onSelectionChange: (Pair<String, Any>) -> Unit
) {
    Surface(
        modifier = modifier,
    ) {
        // These local composables read items, selectedItems and onSelectionChange from the
        // enclosing call, so they need no parameters for them.
        @Composable
        fun renderChipColumn() {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Selection uses Pair equality, so both parts must match. For example, ("A", 1) is
                // not selected if selectedItems holds ("A", 1L), because Int and Long are never
                // equal. Duplicate items render as duplicate chips that toggle together.
                items.forEach { item ->
                    val isSelected = selectedItems.contains(item)
                    @Composable
                    fun renderChipLabel() {
                        // Unselected chips get a gap in place of the leading icon
                        if (!isSelected) {
                            Spacer(Modifier.width(15.dp))
                        }
                        // The 15dp end padding matches the 15dp leading spacer, so an unselected
                        // label sits evenly inside its border.
                        Text(
                            item.first, fontSize = 12.sp, modifier = Modifier.padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 15.dp,
                                bottom = 0.dp
                            )
                        )
                    }
                    // Each chip is 26dp tall and its corner radius is 13.5dp, so the ends are
                    // fully rounded. The border is drawn only when the chip is unselected, and a
                    // selected chip is set apart by its container colour and the check mark
                    // instead.
                    FilterChip(
                        selected = isSelected,
                        onClick = { onSelectionChange(item) },
                        label = { renderChipLabel() },
                        modifier = Modifier.height(26.dp),
                        leadingIcon = if (isSelected) { { CheckMarkContent() } } else null,
                        shape = RoundedCornerShape(13.5.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = chipBackgroundColor,
                            selectedContainerColor = chipColumnSelectedColor,
                            selectedLabelColor = Color.DarkGray
                        ),
                        border = if (!isSelected) BorderStroke(1.dp, chipBorderColor) else null
                    )
                }

            }
        }
        @Composable
        fun renderChipSection(title: String) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
               ZDSectionHeader(title = title)
                renderChipColumn()
                HorizontalDivider()
            }
        }
        renderChipSection(title = title)
    }
}
