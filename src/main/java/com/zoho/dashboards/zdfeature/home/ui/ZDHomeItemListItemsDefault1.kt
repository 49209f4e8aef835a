package com.zoho.dashboards.zdfeature.home.ui

/**
 * Default content type: no item has one.
 */
object ZDHomeItemListItemsDefault1 : (Any?) -> Nothing? {
    /**
     * Every item gets null, so all items share one content type.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
