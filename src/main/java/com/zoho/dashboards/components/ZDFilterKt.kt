/*
 * Draws a tappable text label for a filter option, with 20dp horizontal padding and a text color
 * chosen from its selected and enabled state.
 */
@file:JvmName("ZDFilterKt")

package com.zoho.dashboards.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.ui.theme.getFilterDisabledColor
import com.zoho.dashboards.ui.theme.getTextColor

@Composable
fun ZDFilter(
    text: String,
    modifier: Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick : () -> Unit,
) {
    // When the filter is disabled, clickable ignores taps, so onClick runs only for enabled
    // filters. No background is drawn here, so any fill behind selected text comes from the
    // modifier the caller passes in.
    Column(
        modifier = modifier
            .wrapContentWidth(Alignment.CenterHorizontally)
            .clickable(
                enabled = enabled,
                onClick = { onClick() }
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Selected is checked before disabled, so a filter that is both selected and disabled
        // still gets white text.
        val color = when {
            selected -> Color.White
            !enabled -> getFilterDisabledColor()
            else -> getTextColor()
        }

        Text(
            text = text,
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 12.sp,
                color = color
            )
        )
    }
}
