package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import com.zoho.dashboards.zdfeature.reports.utils.pixelsToDp
import unnamed.PCellMeta

/**
 * Pivot‐table row height measurer.
 *
 * This function:
 * 1. Converts the measured row ([size]) height from pixels to dp.
 * 2. Updates the [measuredDataRowHeights] map only when the row’s height entry is missing
 *    or differs, avoiding unnecessary state updates.
 * 3. Records the row width into [contentWidth].
 *
 * @param index Index of the measured row.
 * @param rowMetas Current rows’ metadata; heights are recorded only for indices within it.
 * @param measuredDataRowHeights Stores row-height in dp, keyed by row index.
 * @param contentWidth Holds the last measured row width, in pixels (px).
 * @param size Measured width/height provided by Compose layout.
 */
internal fun measureRowHeight(
    index: Int,
    rowMetas: State<List<PCellMeta>>,
    measuredDataRowHeights: MutableState<Map<Int, Int>>,
    contentWidth: MutableState<Int>,
    size: IntSize
) {
    // 1. Converts the measured height from px to dp.
    val height = size.height.pixelsToDp().toInt()
    // Extract the content width from the measured size.
    val rowcontetntwidth = size.width

    // 2. Records the row's height (dp) only when it is new or has changed.
    if (index < rowMetas.value.size) {
        // Indices beyond the current rows store no height, but their width is still recorded
        // below.
        val existing = measuredDataRowHeights.value[index]
        if (existing == null || existing != height) {
            // A new map is assigned rather than changed in place, so the state sees a new value;
            // e.g. {0=40} with row 1 at 52 becomes {0=40, 1=52}.
            measuredDataRowHeights.value = measuredDataRowHeights.value + (index to height)
        }
    }

    // 3. Stores the measured row width.
    contentWidth.value = rowcontetntwidth

}
