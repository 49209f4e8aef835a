/*
 * Adapts a per-item key function into a key lookup by index over items.
 */
package com.zoho.dashboards.components

internal class YearGridKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
