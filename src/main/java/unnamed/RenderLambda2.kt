/*
 * The composer arrives as the first argument and the second is ignored; changed is passed with its
 * lowest bit set, and the call always returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Re-invokes the icon composable with the captured arguments on recomposition.
internal class RenderLambda2(
    val value: Any?,
    val state: String,
    val from: Modifier2?,
    val to: LongAlignmentStrategy,
    val modifier: ByteSourceFactory?,
    val changed: Int,
    val defaults: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        ComposeUtils2.IconComposable(value, state, from, to, modifier, p1 as Composer2, changed or 1, defaults)
        return Unit
    }
}
