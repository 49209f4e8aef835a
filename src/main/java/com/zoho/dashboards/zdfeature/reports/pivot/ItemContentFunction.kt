package com.zoho.dashboards.zdfeature.reports.pivot

/**
 * Content type provider for `itemsIndexed`.
 *
 * Reads the item at the given index and reports no content type for it.
 */
internal class ItemContentFunction(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the item still throws for an out-of-range index; every item reports the same
        // null content type.
        items[index]
        return null
    }
}
