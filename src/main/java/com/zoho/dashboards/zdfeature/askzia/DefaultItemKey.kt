package com.zoho.dashboards.zdfeature.askzia

// Default item key of the conversation list: always null.
internal object DefaultItemKey : (Any?) -> Nothing? {
    /**
     * Returns null for every item, so no item gets a distinct key.
     */
    override fun invoke(item: Any?): Nothing? = null
}
