/*
 * A key function that returns null for every item it receives.
 */
package com.zoho.dashboards.zdfeature.askzia

internal object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
