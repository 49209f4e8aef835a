@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.size
import unnamed.ComposeViewHelpers.itemIndexComparator

// Moved unchanged out of ComposeViewHelpers.kt (@JvmStatic dropped, a top-level function is static): nothing calls it.
fun filterByIndexRange(first: Int, last: Int, items: ArrayList<*>, existing: List<*>): List<*> {
    // An empty items list returns an empty list even when existing has entries. Otherwise
    // existing entries are kept as they are and are never range-checked.
    if (items.isEmpty()) {
        return emptyList<Any?>()
    }
    // Copies existing so the caller's list is not changed by the adds or the sort.
    val result = ArrayList<Any?>(existing)
    val size = items.size
    for (position in 0 until size) {
        // Every element must be a PlaceableItem; anything else throws ClassCastException.
        val item = items[position] as PlaceableItem
        val itemIndex = item.index
        // Both ends are inclusive. Example: first 2 and last 4 keep indices 2, 3 and 4.
        if (first <= itemIndex && itemIndex <= last) {
            result.add(item)
        }
    }
    // Sorted after merging so existing and newly added items come out in the single order
    // defined by itemIndexComparator.
    result.sortWith(itemIndexComparator as Comparator<Any?>)
    return result
}
