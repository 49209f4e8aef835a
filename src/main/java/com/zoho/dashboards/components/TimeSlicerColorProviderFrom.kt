/*
 * Builds a TimeSlicerColorProvider from the theme, choosing each colour slot by whether the theme
 * is dark. Light mode mostly uses fixed colours and the filter view's shared colours. Dark mode
 * takes the theme background and the accent palette's selection colour instead.
 */
package com.zoho.dashboards.components

import androidx.compose.ui.graphics.Color
import com.zoho.dashboards.components.filterView.filterPillBorderColor
import com.zoho.dashboards.components.filterView.timeSlicerGridSelectionBackground
import com.zoho.dashboards.components.filterView.timeSlicerResetButtonBackground
import unnamed.ThemeColors

/** TimeSlicerColorProvider's companion `from`, called by nothing; moved here unchanged. */

fun from(themeColors: ThemeColors): TimeSlicerColorProvider {
    // Read once. Every light-or-dark choice below keys on this flag.
    val isDark = themeColors.isDark
    // In dark mode, cardBackground is the theme background, and both selection slots use the
    // accent selection colour. The reset text uses the theme text colour and
    // resetButtonTextRegular is true. In light mode the reset text is white and that flag is
    // false.
    return TimeSlicerColorProvider(
        cardBackground = if (!isDark) Color(if (isDark) 0xFF1C1C1E else 0xFFF2F2F7) else themeColors.background,
        itemBackground = if (isDark) Color(0xFF2C2C2E) else Color.White,
        accentBackground = themeColors.accentColors().accent,
        selectionBackground = if (!isDark) filterPillBorderColor else themeColors.accentColors().selection,
        gridSelectionBackground = if (!isDark) timeSlicerGridSelectionBackground else themeColors.accentColors().selection,
        selectionTextColor = themeColors.accentColors().onSelection,
        textPrimary = themeColors.textColor(),
        textSecondary = Color(0xFF8E8E93),
        rowBackground = if (!isDark) Color.White else if (isDark) Color(0xFF2C2C2E) else Color.White,
        dividerColor = if (!isDark) themeColors.accentColors().accent else themeColors.background,
        tabDividerColor = Color(0xFF8E8E93).copy(alpha = 0.5f),
        resetButtonBackground = timeSlicerResetButtonBackground,
        resetButtonTextColor = if (!isDark) Color.White else themeColors.textColor(),
        resetButtonTextRegular = isDark
    )
}
