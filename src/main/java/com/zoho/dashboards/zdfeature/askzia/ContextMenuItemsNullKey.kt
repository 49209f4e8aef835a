/*
 * Key function that ignores its argument and always returns null.
 */
package com.zoho.dashboards.zdfeature.askzia

object ContextMenuItemsNullKey : Function1<Any?, Nothing?> {

    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
