/*
 * Maps a list index to its tooltip entry, then returns key for that entry.
 */
package com.zoho.dashboards.reportView.tooltip

class SelectionModeItemKey(
    private val key: (ZDTooltipEntry) -> Any,
    private val items: List<ZDTooltipEntry>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
