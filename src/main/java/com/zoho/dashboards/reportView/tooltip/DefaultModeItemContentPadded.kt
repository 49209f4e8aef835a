/*
 * Draws one default-mode tooltip row with horizontal padding, using ZDTooltipEntryItem. The index
 * goes through items, and state.getItemState resolves it against the enabled, disabled and
 * threshold maps. The row is faded by that state's alpha and is clickable only when toggling is
 * allowed. A click runs a remembered DefaultModeItemToggleActionPadded.
 */
package com.zoho.dashboards.reportView.tooltip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

class DefaultModeItemContentPadded(
    private val items: List<Int>,
    private val state: ZDTooltipState,
    private val enabledEntries: Map<Int, ZDTooltipEntry>,
    private val disabledEntries: Map<Int, ZDTooltipEntry>,
    private val thresholdItems: Map<Int, ZDTooltipEntry>,
    private val paddingStart: Float,
    private val actions: ZDTooltipViewActions,
    private val onToggle: (ZDTooltipEntry) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val itemState = state.getItemState(items[index], enabledEntries, disabledEntries, thresholdItems)
        val item = itemState.item

        // paddingStart is applied to both sides. For example, 12f gives 12dp on each side. Padding
        // comes before clickable, so touches in that margin do not trigger the toggle.
        val modifier = Modifier
            .alpha(itemState.alpha)
            .padding(horizontal = paddingStart.dp)
            .clickable(
                enabled = itemState.isToggleAllowedForItem,
                onClick = remember(state, actions, itemState, onToggle) {
                    DefaultModeItemToggleActionPadded(state, actions, itemState, onToggle)
                },
            )
        ZDTooltipEntryItem(modifier, item, itemState.isDisabled)
    }
}
