/*
 * Small composables for the action entries list. The empty state shows the localized no-results
 * text with a test tag, in the current palette's primary text color and the default style.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import unnamed.ColorPalettes
import unnamed.StyledText
import androidx.compose.foundation.lazy.LazyItemScope

@Composable
internal fun TooltipEmptyState(tc: LazyItemScope) {
    // The test tag lets UI tests find the empty-state text.
    val cl = Modifier.testTag("zd_ask_zia_shared_details_empty")
    val cs = stringResource(R.string.zd_ask_zia_folder_picker_no_results)
    val colors = ColorPalettes.LOCAL_COLORS.current
    StyledText(text = cs, modifier = cl, color = colors.textPrimary) // the default style, BodyTextStyle
}

@Composable
internal fun ActionEntriesPlaceholder() {
}
