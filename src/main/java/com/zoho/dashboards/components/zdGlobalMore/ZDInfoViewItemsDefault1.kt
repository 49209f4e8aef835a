/*
 * Default key function that ignores its item and always returns null.
 */
package com.zoho.dashboards.components.zdGlobalMore

internal object ZDInfoViewItemsDefault1 : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
