/*
 * Adapts a per-item content-type function to an index through items[index].
 */
package com.zoho.dashboards.components

class TimeContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
