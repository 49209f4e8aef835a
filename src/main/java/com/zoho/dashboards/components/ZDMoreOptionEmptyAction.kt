/*
 * A shared no-op action for places that need a () -> Unit callback.
 */
package com.zoho.dashboards.components

internal object ZDMoreOptionEmptyAction : () -> Unit {
    override fun invoke() {}
}
