/*
 * Draws one default-mode tooltip row for a lazy-list index. The index is looked up in items, and
 * state.getItemState resolves it against the enabled, disabled and threshold maps. The result sets
 * the row's alpha, whether it can be clicked, and its disabled look. A click runs a
 * DefaultModeItemToggleAction built from the same item state.
 */
package com.zoho.dashboards.reportView.tooltip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

class DefaultModeItemContent(
    private val items: List<Int>,
    private val state: ZDTooltipState,
    private val enabledEntries: Map<Int, ZDTooltipEntry>,
    private val disabledEntries: Map<Int, ZDTooltipEntry>,
    private val thresholdItems: Map<Int, ZDTooltipEntry>,
    private val actions: ZDTooltipViewActions,
    private val onToggle: (ZDTooltipEntry) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be below items.size, or the list lookup throws.
        val itemState = state.getItemState(items[index], enabledEntries, disabledEntries, thresholdItems)
        val item = itemState.item

        val baseModifier = Modifier.alpha(itemState.alpha)
        // Alpha sits outside clickable, so the click ripple is faded too.
        val modifier = baseModifier.clickable(
            enabled = itemState.isToggleAllowedForItem,
            onClick = remember(state, actions, itemState, onToggle) {
                DefaultModeItemToggleAction(state, actions, itemState, onToggle)
            },
        )
        // Entry parts are spaced 10dp apart and centered vertically.
        ZDTooltipLandscapeDefaultMode(
            modifier,
            item,
            Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
            isDisabled = itemState.isDisabled,
        )
    }
}
