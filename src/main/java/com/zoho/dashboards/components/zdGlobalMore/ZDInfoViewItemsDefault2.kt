/*
 * Maps a list index to a key by applying the captured key function to the item at that index.
 */
package com.zoho.dashboards.components.zdGlobalMore

internal class ZDInfoViewItemsDefault2(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside the list's range throws from List.get before the key function runs.
        return key.invoke(items[index])
    }
}
