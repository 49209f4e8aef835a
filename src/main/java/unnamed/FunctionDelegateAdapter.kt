package unnamed

import kotlin.jvm.internal.FunctionAdapter

/**
 * A [FunctionAdapter] around a [DelegateFunction]. Two adapters are equal when
 * the other one's delegate is the very same instance.
 */
class FunctionDelegateAdapter(
    @JvmField val function: DelegateFunction
) : FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function
    /**
     * Equal only when the other adapter wraps the very same delegate. Identical delegates share a
     * hash, which keeps hashCode consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FunctionDelegateAdapter) {
            return function === other.functionDelegate
        } else {
            return false
        }
    }
    override fun hashCode(): Int = function.hashCode()
}
