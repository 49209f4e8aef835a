/*
 * Key function that ignores its argument and always returns null.
 */
package com.zoho.dashboards.reportView.tooltip

object SelectionEntryNoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
