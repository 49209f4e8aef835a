package com.zoho.dashboards.zdapp.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.BodyTextStyle
import unnamed.LocalColors
import unnamed.ThemedText
import unnamed.TitleTextStyle

/**
 * Placeholder shown on Home while the database is not yet initialized.
 */
@Composable
internal fun DataServicesNotReady() {
    // Colors come from the composition local, so the placeholder follows the current theme.
    val colors = LocalColors.current
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize(),
    ) {
        ThemedText(
            text = "Home",
            style = TitleTextStyle,
            color = colors.primaryText,
        )
        // An 8 dp gap separates the title from the status line; both are centered on the full
        // screen.
        Spacer(Modifier.height(8.dp))
        ThemedText(
            text = "Database initialization pending",
            style = BodyTextStyle,
            color = colors.secondaryText,
        )
    }
}
