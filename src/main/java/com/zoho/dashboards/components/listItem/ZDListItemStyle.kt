/*
 * Bundles the colours, line limits and text styles a list row uses, with defaults so callers
 * override only what differs.
 */
package com.zoho.dashboards.components.listItem

import androidx.compose.material3.RadioButtonColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.home.views.getNewDividerColor
import com.zoho.dashboards.home.views.getSecondaryTextColor
import com.zoho.dashboards.ui.theme.getRadioButtonColor
import com.zoho.dashboards.ui.theme.getSwitchThumbColor
import com.zoho.dashboards.ui.theme.getTextColor

/**
 * Each default is computed when the style is constructed, not when the row draws, so a stored
 * style keeps those values until a new one is built; title and description show one line unless
 * overridden.
 */
data class ZDListItemStyle(
    val startIconColor: Color = getTextColor(),
    val endIconColor: Color = getTextColor(),
    val dividerColor: Color = getNewDividerColor(),
    val radioButtonColors: RadioButtonColors = getRadioButtonColor(),
    val switchButtonThumbColor: Color = getSwitchThumbColor(),
    val textViewMaxLine: Int = 1,
    val descriptionViewMaxLine: Int = 1,
    val textViewStyle: TextStyle = TextStyle.getMedium(14.sp, getTextColor()),
    val descriptionViewStyle: TextStyle = TextStyle.getRegular(10.sp, getSecondaryTextColor())
)
