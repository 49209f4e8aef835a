package com.zoho.dashboards.zdfeature.askzia

import unnamed.ChitChatBase

// Maps a list index to the content type of the item at that index.
internal class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<ChitChatBase>,
) : (Int) -> Any? {

    /**
     * The index must lie within items, or the read throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
