/*
 * Draws a full-size, centered empty state from EmptyViewData, stacking a tinted icon, an optional
 * title and a message in a column. Vertical gaps shrink on a small screen in landscape so the
 * stack fits the reduced height.
 */
package com.zoho.dashboards.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.common.EmptyViewData
import com.zoho.dashboards.ui.theme.getErrorTextColor

@Composable
fun CommonEmptyView(modifier: Modifier,data : EmptyViewData) {
    val configuration = LocalConfiguration.current
    // True only for landscape with a smallest width under 600dp. A phone with a 400dp smallest
    // width turned sideways is true; a tablet with a 720dp smallest width stays false and keeps
    // the larger gaps.
    val isLandscapeSmall = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            configuration.smallestScreenWidthDp < 600
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        val emptyImage: Painter = painterResource(data.emptyIcon)
        // The icon is tinted with the same error text color as the message, so that tint is drawn
        // in place of the drawable's own colors.
        Icon(painter = emptyImage, contentDescription = "empty Image", tint = getErrorTextColor())

        // The non-scoped AnimatedVisibility, not the ColumnScope one
        androidx.compose.animation.AnimatedVisibility(visible = data.emptyTitle.isNotEmpty()) {
            // Color.Unspecified leaves the title to take the surrounding content color rather than
            // a fixed one. The title is composed only when it is non-empty, and changes in its
            // visibility are animated.
            Text(
                text = data.emptyTitle,
                modifier = Modifier
                    .padding(top = if(isLandscapeSmall) 12.dp else 30.dp)
                    .padding(horizontal = 26.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = 17.sp,
                    color = Color.Unspecified
                )
            )
        }

       // The message is always laid out, even when empty, so its top gap is always there.
       Text(
            text = data.emptyMessage,
            modifier = Modifier
                .padding(top = if (isLandscapeSmall) 12.dp else 24.dp)
                .padding(horizontal = 26.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 13.sp,
                color = getErrorTextColor()
            )
        )
    }
}
