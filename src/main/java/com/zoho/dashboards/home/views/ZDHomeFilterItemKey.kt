package com.zoho.dashboards.home.views

// Maps a list index to the key of the item at that index.
class ZDHomeFilterItemKey(
            private val key: Function1<Any?, Any>,
            private val items: List<Any?>)
: Function1<Int, Any> {
    override fun invoke(index: Int): Any
    {
        // index must lie within items; an index out of range throws IndexOutOfBoundsException.
        return key.invoke(items[index])
    }
}
