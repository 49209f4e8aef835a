/*
 * Subtracts each incoming float from the shared FloatRef and hands the new total to the callback,
 * so successive calls accumulate.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatSubtractLambda(
    private val value: Ref.FloatRef,
    private val callback: Function1<Float, Unit>,
    private val mode: Int
) : Function1<Float, Unit>{
    override operator fun invoke(p1: Float) {
        // Both branches run the same steps, so mode never changes the outcome.
        when (mode) {
            0 -> {
                value.element -= p1
                callback.invoke(value.element)
            }
            else -> {
                value.element -= p1
                callback.invoke(value.element)
            }
        }
    }
}
