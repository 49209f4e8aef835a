/*
 * Holds fixed dp sizes for the initial Ask Zia screen's input, list rows, loading placeholders and
 * layout limits.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.ui.unit.dp

internal object ZDAskZiaInitialDefaults {
    val StickyBottomHomeIndicatorPadding = 8.dp
    val MaxContentWidth = 560.dp
    val InputIconSize = 32.dp
    val InputButtonSize = 32.dp
    val NewConversationBlockWidth = 40.dp
    val InputCollapsedHeight = 48.dp
    val InputMinHeight = 40.dp
    val InputMaxHeight = 64.dp
    val WelcomeLogoSize = 80.dp
    val LoadingTitleWidth = 80.dp
    val LoadingRowWidth = 160.dp
    val LoadingBarHeight = 8.dp
    val SkillRowMinHeight = 52.dp
    val RecentRowMinHeight = 52.dp
    val SuggestionRowMinHeight = 52.dp
    /**
     * The 600dp and 840dp breakpoints match the common Android compact and medium window-width
     * boundaries.
     */
    val AdaptiveCompactBreakpoint = 600.dp
    val AdaptiveMediumBreakpoint = 840.dp
}
