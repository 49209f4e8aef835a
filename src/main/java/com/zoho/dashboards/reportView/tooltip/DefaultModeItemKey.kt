/*
 * Maps a list index through items, then returns key of that value.
 */
package com.zoho.dashboards.reportView.tooltip

class DefaultModeItemKey(
    private val key: (Int) -> Any,
    private val items: List<Int>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
