/*
 * Resolves an index to key(items[index]) for index-based callers.
 */
package com.zoho.dashboards.components

class WeekKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
