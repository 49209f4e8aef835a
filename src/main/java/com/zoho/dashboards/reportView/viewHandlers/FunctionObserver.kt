package com.zoho.dashboards.reportView.viewHandlers

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Internal wrapper to adapt a Kotlin lambda to an androidx Observer
private class FunctionObserver<T : Any>(private val function: Function1<T?, Unit>) :
    Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Equality goes by the wrapped function, so a new wrapper around the same lambda matches
        // an already registered one.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hashes the same delegate as equals so equal wrappers share a hash.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
