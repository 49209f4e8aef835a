/*
 * Renders Compose lists whose rows are picked per item by a type string, and sends row taps and
 * switch toggles to a ZDListActionListener. ZDListWithSections puts each section in a padded
 * column with an uppercased header and a divider. It then hands the section's items to ZDList with
 * the same listener, custom-row lambda and spacing, so plain and sectioned lists draw their rows
 * the same way.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.components.styling.ZD_SECTION_HEADER

/**
 * Each item gets a spacer of itemSpacing above it, including the first, so with 8.dp the first row
 * starts 8.dp below the column's top.
 */
@Composable
public fun ZDList(
    modifier: Modifier = Modifier,
    items: List<ZDListItemModal>,
    listener: ZDListActionListener = object : ZDListActionListener {},
    customItem: @Composable (item: ZDListItemModal) -> Unit = { /*Do nothing*/ },
    itemSpacing: Dp = 0.dp,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        items.forEach { item ->
            Spacer(Modifier.height(itemSpacing))
            // Matching is exact and case-sensitive: an item whose type is none of the four strings
            // draws no row, but it still gets its spacer and, if showDivider is set, its divider.
            when (item.type) {
                "Normal" -> ZDListItem(title = item.title, subtitle = item.subtitle) { listener.onListItemSelection(item) }
                "Switch" -> ZDListItemWithSwitch(title = item.title, subtitle = item.subtitle, isSwitchON = item.isSwitchOn, isDisabled = item.isDisabled) { selectionState -> listener.onListSwitchItemToggle(item, selectionState) }
                "Settings" -> ZDListItemSettings(title = item.title, subtitle = item.subtitle) { listener.onListItemSelection(item) }
                "Custom" -> { customItem(item) }
            }
            if (item.showDivider) {
                Divider(modifier = Modifier.padding(start = 20.dp ,end = 16.dp))
            }
        }
    }
}

/**
 * Each section gets the values padding, which by default is only 12.dp at the bottom and keeps
 * sections apart.
 */
@Composable
public fun ZDListWithSections(
    modifier: Modifier = Modifier,
    sections: List<ZDListSectionModal>,
    actionListener: ZDListActionListener,
    customItem: @Composable (item: ZDListItemModal) -> Unit = { /*Do nothing*/ },
    values: PaddingValues = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 12.dp),
    itemSpacing: Dp = 0.dp
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        sections.forEach { section ->
            Column(
                modifier = Modifier.padding(values),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Kotlin's uppercase() ignores the device locale, so a header reads the same on
                // every locale.
                ZDText(
                    text = section.title.uppercase(),
                    modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 5.dp),
                    style = TextStyle.ZD_SECTION_HEADER
                )
                // This header divider is inset only at the start, while item dividers are also
                // inset 16.dp at the end.
                Divider(modifier = Modifier.padding(start = 20.dp))
                ZDList(
                    items = section.items,
                    listener = actionListener,
                    customItem = customItem,
                    itemSpacing = itemSpacing
                )
            }
        }
    }
}
