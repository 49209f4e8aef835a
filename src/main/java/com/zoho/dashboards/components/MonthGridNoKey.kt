package com.zoho.dashboards.components

// Returns null for every item.
object MonthGridNoKey : (Any?) -> Nothing? {

    /**
     * The return type Nothing? allows null as the only possible result.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
