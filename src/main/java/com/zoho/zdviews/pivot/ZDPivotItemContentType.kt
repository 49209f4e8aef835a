/*
 * Turns a per-item content-type function into one that takes a list index.
 */
package com.zoho.zdviews.pivot

class ZDPivotItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
