/*
 * Wraps a function reference whose invoke takes a uq4, pulls its a field as a matrix and hands it
 * to the node's current l54 coordinates.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

class LocalToScreenFunction(
    val node: ub4
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "localToScreen",
    "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V",
    0
), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val matrix = (p1 as uq4).a
        // only attached coordinates can map the matrix to the screen
        val coordinates = node.C.value as l54?
        coordinates?.takeIf { it.g() }?.i(matrix)
        return Unit
    }
}
