/*
 * Maps a list index to its item, then returns key for that item.
 */
package com.zoho.dashboards.reportView.tooltip

class SelectionModeEntryKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
