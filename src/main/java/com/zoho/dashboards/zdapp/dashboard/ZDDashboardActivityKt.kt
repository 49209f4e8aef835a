/*
 * Fallback screen shown in place of the dashboard. It fills the available space, stacks a title
 * and a body message from string resources at the top, centers them horizontally, and draws both
 * in the palette's primary text color.
 */
package com.zoho.dashboards.zdapp.dashboard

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
import unnamed.ColorPalettes
import unnamed.StyledText
import unnamed.TitleTextStyle

/**
 * Shown when the route arguments are missing or the data services are not registered.
 */
@Composable
internal fun DashboardRouteInvalid() {
    // Read from the composition local, so the colors follow whatever palette the surrounding
    // content provides.
    val colors = ColorPalettes.LOCAL_COLORS.current

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        StyledText(
            text = stringResource(R.string.zd_dashboard_route_invalid_title),
            style = TitleTextStyle,
            color = colors.textPrimary
        )
        // Fixed 8 dp gap keeps the title and body visibly separate.
        Spacer(modifier = Modifier.height(8.dp))
        StyledText(
            text = stringResource(R.string.zd_dashboard_route_invalid_body),
            style = BodyTextStyle,
            color = colors.textPrimary
        )
    }
}
