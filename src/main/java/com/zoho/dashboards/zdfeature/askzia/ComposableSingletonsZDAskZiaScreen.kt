/*
 * Status visuals for the screen: a large progress icon, a caution image and an 80 dp
 * unsupported-error image, all without content descriptions.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unnamed.IconSize
import unnamed.ScreenIcons
import unnamed.ZDIcon

@Composable
internal fun InvokeScreenProgress() {
    ZDIcon(icon = ScreenIcons.PROGRESS, contentDescription = null, size = IconSize.Large)
}

@Composable
internal fun InvokeCautionIcon() {
    // This drawable is taken from a different R class than the other two images.
    Image(painterResource(com.zoho.zadashboards.R.drawable.zd_caution), null)
}

@Composable
internal fun InvokeUnsupportedErrorIcon() {
    Image(painterResource(R.drawable.unsupported_error_icon), null, Modifier.size(80.dp))
}
