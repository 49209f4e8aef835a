/*
 * Image composables for the dashboard picker dialog: a large dashboard icon and a search
 * empty-state picture, both with no content description.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import unnamed.CustomIcon
import unnamed.IconSize
import unnamed.ZDIcon

@Composable
fun InvokeDashboardIcon() {
    // The tint is Color.Unspecified, Compose's value for no color, rather than a palette color.
    ZDIcon(
        icon = CustomIcon(R.drawable.zd_ask_zia_dashboard_icon),
        contentDescription = null,
        size = IconSize.Large,
        tint = Color.Unspecified
    )
}

@Composable
fun InvokeSearchEmptyState() {
    Image(
        painterResource(com.zoho.dashboards.zdresources.R.drawable.zd_search_empty_state),
        null,
        // Decorative image, hidden from accessibility services
        Modifier.semantics { invisibleToUser() }
    )
}
