package com.zoho.dashboards.home.views

// Maps a list index to the content type of the item at that index.
class ZDHomeFilterItemContentType(
            private val contentType: Function1<Any?, Any?>,
            private val items: List<Any?>)
: Function1<Int, Any?> {
    override fun invoke(index: Int): Any?
    {
        // Same index rule as ZDHomeFilterItemKey; a null content type is passed through unchanged.
        return contentType.invoke(items[index])
    }
}
