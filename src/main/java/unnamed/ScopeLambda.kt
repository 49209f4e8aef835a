/*
 * Wraps a DesignInfoProvider as a one-argument lambda that attaches it to a semantics receiver.
 * Lambda<Unit>(1) records arity 1 for Kotlin's function handling. The scope is fixed at
 * construction, so every call attaches the same provider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.designInfoProvider

class ScopeLambda(
    val scope: DesignInfoProvider,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Every kind runs the same call with the captured scope. p1 must be an SemanticsPropertyReceiver, or the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        // Any kind outside 0 to 12, negative values included, reaches else with the same effect.
        when (kind) {
            // Setting the property through the receiver stores the provider in that node's
            // semantics configuration.
            0 -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
            1 -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
            2 -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
            3 -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
            4 -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
            5 -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
            6 -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
            7 -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
            8 -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
            9 -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
            10 -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
            11 -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
            12 -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
            else -> (p1 as SemanticsPropertyReceiver).designInfoProvider = scope
        }
    }
}
