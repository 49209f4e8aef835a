/*
 * Adapts a per-item key function to an index by looking up items[index].
 */
package com.zoho.dashboards.components

class MonthGridKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
