/*
 * Puts the shared dashboard background bitmap into a Compose state, or null when no shared utility
 * instance exists.
 */
package com.zoho.dashboards.dashboardView.view

import com.zoho.dashboards.components.ZDDashboardBgImageUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

private fun loadDashboardBackgroundImage(imageBitmap : MutableState<ImageBitmap?>) {
    imageBitmap.value = ZDDashboardBgImageUtils.shared?.getImageBitMap()
}
