/*
 * Wraps a plain function as a lifecycle Observer, passing each changed value straight through.
 */
package com.zoho.dashboards.dashboardView.view

import androidx.lifecycle.Observer

class ObserverFunctionAdapter(private val function: (t : Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
