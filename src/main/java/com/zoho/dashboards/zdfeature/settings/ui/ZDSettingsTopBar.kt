/*
 * Draws the shared top bar of the settings panes: a row at least 56dp tall holding either a back
 * button or a fixed gap, followed by a one-line title. Both the arrow tint and the title colour
 * come from ZDSettingsColors.current.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.ZDText
import unnamed.ZDTextStyle

/**
 * Top bar of the settings panes: an optional back arrow and the title. With a null [onBack] no
 * back arrow is shown (the list pane beside the detail pane already leads back).
 */
@Composable
fun ZDSettingsTopBar(
    title: String,
    modifier: Modifier = Modifier,
    titleStyle: ZDTextStyle = ZDTextStyle.Title,
    onBack: (() -> Unit)? = null,
) {
    // heightIn sets only a minimum, so a larger title style can make the bar taller than 56dp.
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 56.dp).padding(horizontal = 4.dp)
            .testTag("zd_settings_top_bar"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBack != null) {
            // The button calls onBack directly. Tests find it by the tag
            // "zd_top_app_bar_nav_back".
            IconButton(onClick = onBack, modifier = Modifier.testTag("zd_top_app_bar_nav_back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = ZDSettingsColors.current.primary)
            }
        } else {
            // Without an arrow, this 12dp gap plus the row's 4dp padding starts the title 16dp
            // from the edge.
            Spacer(Modifier.width(12.dp))
        }
        // A long title is cut to one line and ends in an ellipsis instead of wrapping.
        ZDText(
            text = title,
            style = titleStyle,
            color = ZDSettingsColors.current.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
