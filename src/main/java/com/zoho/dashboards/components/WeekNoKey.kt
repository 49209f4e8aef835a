package com.zoho.dashboards.components

// Returns null for every item.
object WeekNoKey : (Any?) -> Nothing? {

    /**
     * Declared Nothing?, so null is the only value it can return.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
