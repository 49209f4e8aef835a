package com.zoho.dashboards.components

import kotlin.jvm.internal.Lambda

// Default key selector for list items: no explicit key
object NoItemKey : Lambda<Void?>(1), (Any?) -> Void? {
    /**
     * Returns null for every item, whatever its value.
     */
    override fun invoke(item: Any?): Void? = null
}
