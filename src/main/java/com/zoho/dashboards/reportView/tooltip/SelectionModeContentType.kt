/*
 * Maps a list index to its tooltip entry, then returns contentType for that entry.
 */
package com.zoho.dashboards.reportView.tooltip

class SelectionModeContentType(
    private val contentType: (ZDTooltipEntry) -> Any?,
    private val items: List<ZDTooltipEntry>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
