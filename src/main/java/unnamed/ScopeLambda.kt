package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Arity 1 matches the single argument of invoke.
 */
class ScopeLambda(
    val scope: nr4,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Every kind runs the same call with the captured scope. p1 must be an SemanticsPropertyReceiver, or the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> is7.a(p1 as SemanticsPropertyReceiver, scope)
            1 -> is7.a(p1 as SemanticsPropertyReceiver, scope)
            2 -> is7.a(p1 as SemanticsPropertyReceiver, scope)
            3 -> is7.a(p1 as SemanticsPropertyReceiver, scope)
            4 -> is7.a(p1 as SemanticsPropertyReceiver, scope)
            5 -> is7.a(p1 as SemanticsPropertyReceiver, scope)
            6 -> is7.a(p1 as SemanticsPropertyReceiver, scope)
            7 -> is7.a(p1 as SemanticsPropertyReceiver, scope)
            8 -> is7.a(p1 as SemanticsPropertyReceiver, scope)
            9 -> is7.a(p1 as SemanticsPropertyReceiver, scope)
            10 -> is7.a(p1 as SemanticsPropertyReceiver, scope)
            11 -> is7.a(p1 as SemanticsPropertyReceiver, scope)
            12 -> is7.a(p1 as SemanticsPropertyReceiver, scope)
            else -> is7.a(p1 as SemanticsPropertyReceiver, scope)
        }
    }
}
