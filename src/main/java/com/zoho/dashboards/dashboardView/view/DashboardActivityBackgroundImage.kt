package com.zoho.dashboards.dashboardView.view

import com.zoho.dashboards.components.ZDDashboardBgImageUtils
import unnamed.q15
import unnamed.vn3

private fun loadDashboardBackgroundImage(imageBitmap : q15<vn3?>) {
    // Becomes null when there is no shared instance or no bitmap.
    imageBitmap.value = ZDDashboardBgImageUtils.shared?.getImageBitMap()
}
