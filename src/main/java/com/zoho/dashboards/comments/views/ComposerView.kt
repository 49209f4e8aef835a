package com.zoho.dashboards.comments.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zoho.dashboards.R

/**
 * Declared on RowScope, so it can only be called from inside a Row's content.
 */
@Composable
private fun RowScope.drawSendIcon() {
    Image(
        painter = painterResource(id = R.drawable.send_icon),
        contentDescription = "Send Icon"
    )
}
