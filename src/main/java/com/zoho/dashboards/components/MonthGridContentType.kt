/*
 * Adapts a per-item content-type function to an index by looking up items[index] and passing that
 * item on.
 */
package com.zoho.dashboards.components

class MonthGridContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
