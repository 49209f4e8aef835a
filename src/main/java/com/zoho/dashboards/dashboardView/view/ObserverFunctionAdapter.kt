package com.zoho.dashboards.dashboardView.view

import unnamed.eb5

/**
 * Forwards every changed value, null included, straight to the wrapped function.
 */
class ObserverFunctionAdapter(private val function: (t : Any?) -> Unit) : eb5<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
