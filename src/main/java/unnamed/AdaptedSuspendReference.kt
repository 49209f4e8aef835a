/*
 * Turns a function reference bound to a receiver into a two-argument function, and `variant`
 * chooses which body `invoke` runs. Variant 0 renders the receiver's composable content. Any other
 * variant reads the packed value from a `PackedVelocity` and launches a `TimedCollectLambda` on
 * the receiver's coroutine scope.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

class AdaptedSuspendReference(
    i: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int
) : AdaptedFunctionReference(
    i,
    receiver,
    owner,
    name,
    signature,
    flags
), Function2<Any?, Any?, Any?>, SuspendFunction {
    /**
     * Both arguments are cast without checks, so a mismatched argument type for the chosen variant
     * throws `ClassCastException`. Every branch returns `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                (receiver as ComposableContent).render(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
                return Unit
            }
            1 -> {
                val arg = (p1 as PackedVelocity).packedValue
                val self = receiver as ScopeOwner
                ComposeUtils.launch(self.coroutineHost.scope(), null, null, TimedCollectLambda(self, arg, null, 2), 3)
                return Unit
            }
            else -> {
                // This branch matches variant 1 except for the last lambda argument (3 instead of
                // 2). It also handles every variant other than 0 and 1.
                val arg = (p1 as PackedVelocity).packedValue
                val self = receiver as ScopeOwner
                ComposeUtils.launch(self.coroutineHost.scope(), null, null, TimedCollectLambda(self, arg, null, 3), 3)
                return Unit
            }
        }
    }
}
