package com.zoho.dashboards.shareview.views

import com.zoho.dashboards.common.toDp
import unnamed.AppLogger
import androidx.compose.ui.unit.IntSize as PackedSize

object PackedSizeLogger : (PackedSize) -> Unit {
    override fun invoke(it: PackedSize) {

        // Logs only the height, raw and converted with toDp; the width is skipped.
        val size = "${it.height} in DP - ${it.height.toDp()}"
        AppLogger.tag("SHARESCREEN_Box").d(size)
    }
}
