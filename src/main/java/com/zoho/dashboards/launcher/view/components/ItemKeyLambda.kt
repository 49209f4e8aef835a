package com.zoho.dashboards.launcher.view.components

// Maps an item index to the key of the item at that index
class ItemKeyLambda(
    private val key: (HostTypeViewData)-> Any,
    private val items: List<HostTypeViewData>,
) : Function1<Int,Any> {
    /**
     * p1 must be a valid index into items, else IndexOutOfBoundsException.
     */
    override fun invoke(p1: Int): Any {
        return key.invoke(items[p1])
    }
}
