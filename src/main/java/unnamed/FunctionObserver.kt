/*
 * Wraps a one-argument function as a ChangeObserver whose onChanged calls it. Equality and
 * hashCode go through the wrapped function, so two wrappers around the same function compare
 * equal. kind 0 uses target as is; any other kind casts it to DispatchLambda3 first.
 */
package unnamed

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val target: Function1<Any?, Unit>,
    val kind: Int
) : ChangeObserver, FunctionAdapter {
    override fun equals(other: Any?): Boolean = when (kind) {
        // The other side's kind is not checked; only its functionDelegate is compared.
        0 -> other is ChangeObserver && other is FunctionAdapter && target == other.functionDelegate
        else -> other is ChangeObserver && other is FunctionAdapter && (target as DispatchLambda3) == other.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = when (kind) {
            0 -> target
            else -> target as DispatchLambda3
        }

    override fun hashCode(): Int = when (kind) {
        0 -> target.hashCode()
        else -> (target as DispatchLambda3).hashCode()
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> target.invoke(value)
            else -> (target as DispatchLambda3).invoke(value)
        }
    }
}
