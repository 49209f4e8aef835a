/*
 * Shows a static message for when notification services are not ready: a title line over a body
 * line, both read from string resources and placed at the top of a full-size column, centered
 * horizontally.
 */
package com.zoho.dashboards.zdapp.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdapp.R
import unnamed.BodyTextStyle
import unnamed.LocalColors as LocalThemeColors
import unnamed.StyledText
import unnamed.TitleTextStyle

@Composable
internal fun NotificationsDataServicesNotReady() {
    // The theme colors are read once here, so the title and body share the same palette: the
    // primary text color for the title and the secondary one for the body.
    val colors = LocalThemeColors.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(
            text = stringResource(R.string.zd_notifications_services_unavailable_title),
            style = TitleTextStyle,
            color = colors.textPrimary,
        )
        // This fixed 8 dp gap is the only spacing between the title and the body, because the
        // column uses top arrangement with no spacing of its own.
        Spacer(Modifier.height(8.dp))
        StyledText(
            text = stringResource(R.string.zd_notifications_services_unavailable_body),
            style = BodyTextStyle,
            color = colors.textSecondary,
        )
    }
}
