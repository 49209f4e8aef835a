package com.zoho.dashboards.home.views

// Default content type for every item: none.
object ZDHomeFilterDefaultContentType : (Any?) -> Nothing? {
    /**
     * Always returns null, whatever item is given, including null.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
