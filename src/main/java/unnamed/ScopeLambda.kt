package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Arity 1 matches the single argument of invoke.
 */
class ScopeLambda(
    val scope: nr4,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Every kind runs the same call with the captured scope. p1 must be an er6, or the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> is7.a(p1 as er6, scope)
            1 -> is7.a(p1 as er6, scope)
            2 -> is7.a(p1 as er6, scope)
            3 -> is7.a(p1 as er6, scope)
            4 -> is7.a(p1 as er6, scope)
            5 -> is7.a(p1 as er6, scope)
            6 -> is7.a(p1 as er6, scope)
            7 -> is7.a(p1 as er6, scope)
            8 -> is7.a(p1 as er6, scope)
            9 -> is7.a(p1 as er6, scope)
            10 -> is7.a(p1 as er6, scope)
            11 -> is7.a(p1 as er6, scope)
            12 -> is7.a(p1 as er6, scope)
            else -> is7.a(p1 as er6, scope)
        }
    }
}
