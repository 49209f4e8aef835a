/*
 * Wraps IntrinsicMeasurable.maxIntrinsicHeight as a two-argument function value, with one shared
 * instance kept in the companion.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.ui.layout.IntrinsicMeasurable

class MaxIntrinsicHeightReference(arity: Int, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The second argument is unboxed to the Int width passed to the measurable.
        return (p1 as IntrinsicMeasurable).maxIntrinsicHeight((p2 as Number).toInt())
    }

    companion object {
        @JvmField
        val MAX_INTRINSIC_HEIGHT: MaxIntrinsicHeightReference =
            MaxIntrinsicHeightReference(
                2,
                IntrinsicMeasurable::class.java,
                "maxIntrinsicHeight",
                "maxIntrinsicHeight(I)I",
                0
            )
    }
}
