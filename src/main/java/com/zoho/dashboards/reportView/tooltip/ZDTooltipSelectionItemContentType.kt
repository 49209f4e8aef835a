/*
 * Serves as a lazy list's content-type lookup: the index selects an entry, and contentType returns
 * that entry's type.
 */
package com.zoho.dashboards.reportView.tooltip

class ZDTooltipSelectionItemContentType(
    private val contentType: (ZDTooltipEntry) -> Any?,
    private val items: List<ZDTooltipEntry>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
