/*
 * Mutable holder for an alert action's title, callback and destructive flag.
 */
package com.zoho.dashboards.common

class AlertDiaolgActions {
    var title : String = ""
    /**
     * Defaults to a no-op, so an unset action does nothing.
     */
    var action: () -> Unit = { ->} //default action
        get() = field
    var isDestructive: Boolean = false
}
