package com.zoho.dashboards.zdfeature.home.ui

/**
 * Default content type: no item has one.
 */
object OrgSelectionItemsDefault1 : (Any?) -> Nothing? {
    /**
     * Every row gets null, so all rows share one content type.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
