/*
 * Turns a lazy-list index into a key by applying the key function to that item.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

class SelectionModeItemKey(
    private val key: (Any?) -> Any, private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
