package com.zoho.dashboards.reportView

import kotlinx.coroutines.delay

/**
 * Automatically hides the horizontal scrollbar after a 3-second delay.
 *
 * Behavior Notes:
 * - Does nothing unless the table view is scrolled horizontally
 *   (`isHorizontalScroll == true`).
 *
 * Functionality:
 * - Delays for 3 seconds.
 * - Sets `isHorizontalScroll` to false, hiding the horizontal scrollbar.
 */
internal suspend fun hideHorizontalScrollAfterDelay(handler: TableViewHandler) {
    if (handler.tableAdapter?.isHorizontalScroll == true) {
           delay(3000L)
           // tableAdapter is read again after the wait. If it became null meanwhile, the flag is
           // not cleared.
           handler.tableAdapter?.isHorizontalScroll = false
        }
}
