/*
 * Maps a lazy-list index to its item's key through the given function.
 */
package com.zoho.dashboards.zdfeature.askzia

internal class ItemKeyLookup(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
