package com.zoho.dashboards.launcher.view.components

// Maps an item index to the content type of the item at that index
class ItemContentTypeLambda(
    private val contentType: (HostTypeViewData)-> Any?,
    private val items: List<HostTypeViewData>,
) : Function1<Int,Any?> {
    /**
     * p1 must be a valid index into items, else IndexOutOfBoundsException.
     */
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(items[p1])
    }
}
