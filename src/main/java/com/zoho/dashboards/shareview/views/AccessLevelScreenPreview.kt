package com.zoho.dashboards.shareview.views

// Moved unchanged out of AccessLevelScreenKt.kt (uncalled @Preview): it calls applyDefaults()
// on UserPermissions and sets viewName / isDashboard on ShareViewDetails, which the zdcore share models lack.

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.zoho.dashboards.ui.theme.DashboardsTheme
import unnamed.ShareViewDetails
import unnamed.UserPermissions

@Composable
@Preview
fun PreviewAccessLevelScreen() {
    val permissions = remember { mutableStateOf(UserPermissions().apply { applyDefaults() }) }
    val shareData = remember {
        mutableStateOf(ShareViewDetails().apply {
            viewName = "Dashboard"
            isDashboard = true
            permissions.value.applyDefaults()
        })
    }
    DashboardsTheme {
        Surface {
            AccessLevelScreen(
                shareData.value, permissions.value, null,
                false, false, {
                    // Storing the new value recomposes the screen with it, which also re-runs the
                    // sections LaunchedEffect.
                    permissions.value = it
                }, {}, {}, {}, false
            )
        }
    }
}
