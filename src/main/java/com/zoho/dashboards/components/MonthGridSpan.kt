package com.zoho.dashboards.components

import unnamed.ma3
import unnamed.q74

class MonthGridSpan(
    private val span: (q74, Any?) -> Any?,
    private val items: List<*>
) : (q74, Int) -> ma3 {

    override fun invoke(scope: q74, index: Int): ma3 {
        // Throws ClassCastException unless span returns an ma3; only its a field is copied.
        return ma3((span(scope, items[index]) as ma3).a)
    }
}
