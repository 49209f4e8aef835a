/*
 * Adapts a per-item content type function into a lookup by index over items.
 */
package com.zoho.dashboards.components

internal class YearGridContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
