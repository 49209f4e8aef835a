package com.zoho.dashboards.reportView

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zoho.dashboards.R

/**
 * Row slot for a close icon; a null content description marks it as decorative for accessibility
 * services.
 */
internal val drawCloseIcon: @Composable RowScope.() -> Unit = {
    Icon(painter = painterResource(id = R.drawable.close_white), contentDescription = null)
}

internal val drawAllLabel: @Composable RowScope.() -> Unit = {
    Text("All")
}
