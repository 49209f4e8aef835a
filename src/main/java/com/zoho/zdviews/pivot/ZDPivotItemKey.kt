/*
 * Turns a per-item key function into one that takes a list index.
 */
package com.zoho.zdviews.pivot

class ZDPivotItemKey(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
