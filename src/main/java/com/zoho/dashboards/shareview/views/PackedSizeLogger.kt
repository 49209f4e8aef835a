/*
 * Logs a size's raw height next to its toDp conversion under the SHARESCREEN_Box tag.
 */
package com.zoho.dashboards.shareview.views

import com.zoho.dashboards.common.toDp
import unnamed.AppLogger
import androidx.compose.ui.unit.IntSize

object PackedSizeLogger : (IntSize) -> Unit {
    override fun invoke(it: IntSize) {

        // Only the height is logged; the width is ignored.
        val size = "${it.height} in DP - ${it.height.toDp()}"
        AppLogger.tag("SHARESCREEN_Box").d(size)
    }
}
