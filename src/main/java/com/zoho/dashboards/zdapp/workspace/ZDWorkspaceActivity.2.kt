package com.zoho.dashboards.zdapp.workspace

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
import unnamed.LocalAppColors
import unnamed.StyledText
import unnamed.TitleTextStyle

/**
 * Full-screen fallback message for an invalid workspace route, centered both ways. The title and
 * body come from string resources, and the colors from LocalAppColors so they follow the current
 * theme.
 */
@Composable private fun WorkspaceRouteInvalid() {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(
            text = stringResource(R.string.zd_workspace_route_invalid_title),
            style = TitleTextStyle,
            color = colors.textPrimary,
        )
        // Fixed 8dp gap between the title and the body text.
        Spacer(modifier = Modifier.height(8.dp))
        StyledText(
            text = stringResource(R.string.zd_workspace_route_invalid_body),
            style = BodyTextStyle,
            color = colors.textSecondary,
        )
    }
}
