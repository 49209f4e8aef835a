/*
 * Adapts a function into a LiveData observer that forwards each changed value to it; equality and
 * hash both follow the wrapped function.
 */
package com.zoho.dashboards.reportView

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (args: Any?) -> Unit): Observer<Any?> {

    override fun onChanged(args: Any?) {
        function(args)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
