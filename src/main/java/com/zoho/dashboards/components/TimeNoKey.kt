package com.zoho.dashboards.components

// Returns null for every item.
object TimeNoKey : (Any?) -> Nothing? {

    /**
     * Nothing? as return type leaves null as the only possible value.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
