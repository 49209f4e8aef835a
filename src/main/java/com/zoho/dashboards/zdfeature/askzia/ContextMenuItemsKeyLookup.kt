package com.zoho.dashboards.zdfeature.askzia

/**
 * Returns the key function's result for the list item at the given index.
 */
class ContextMenuItemsKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(p1: Int): Any? {
        return key.invoke(items[p1])
    }
}
