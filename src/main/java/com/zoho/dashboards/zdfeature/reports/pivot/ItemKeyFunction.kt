package com.zoho.dashboards.zdfeature.reports.pivot

/**
 * Item key provider for `itemsIndexed`.
 *
 * Passes each index together with its item to [key] and returns the resulting key.
 */
internal class ItemKeyFunction(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Lazy list keys must be unique per item; an index outside items throws.
        return key(index, items[index])
    }
}
