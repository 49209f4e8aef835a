/*
 * Maps a list index through items, then returns contentType of that value.
 */
package com.zoho.dashboards.reportView.tooltip

class DefaultModeContentType(
    private val contentType: (Int) -> Any?,
    private val items: List<Int>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
