/*
 * A stored composable call. Kind 0 renders through LabelRenderer with stored content, and kind 1
 * renders through UiUtils.renderItem with a stored LayoutScope. Both forward the same stored
 * arguments, using the Composer passed to invoke.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * source holds the content or the scope that kind expects. The private constructor is reached only
 * through the two public ones, which pair them correctly.
 */
class RenderLambda private constructor(val kind: Int, val modifier: Modifier2, val valueState: AnimationState, val label: String, val pathEffect: LongAlignmentStrategy, val fill: ByteSourceFactory, val strokeWidth: Float, val flags: Int, val source: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(scope: LayoutScope, modifier: Modifier2, valueState: AnimationState, label: String, pathEffect: LongAlignmentStrategy, fill: ByteSourceFactory, strokeWidth: Float, flags: Int) : this(1, modifier, valueState, label, pathEffect, fill, strokeWidth, flags, scope)

    constructor(modifier: Modifier2, valueState: AnimationState, label: String, pathEffect: LongAlignmentStrategy, fill: ByteSourceFactory, strokeWidth: Float, content: ComposableContent, flags: Int) : this(0, modifier, valueState, label, pathEffect, fill, strokeWidth, flags, content)

    override fun invoke(v1: Any?, v2: Any?): Any? = when (kind) {
        0 -> {
            val composer = v1 as Composer
            (v2 as Number).toInt()
            val content = source as ComposableContent
            // flags or 1 sets the lowest bit whatever the stored flags are. For example, 4 becomes
            // 5 and 5 stays 5.
            LabelRenderer.render(modifier, valueState, label, pathEffect, fill, strokeWidth, content, composer, flags or 1)
            Unit
        }
        else -> {
            val composer = v1 as Composer
            (v2 as Number).toInt()
            // The cast succeeds only for objects made by the LayoutScope constructor, which sets
            // kind 1.
            val scope = source as LayoutScope
            val stroke = strokeWidth
            UiUtils.renderItem(scope, modifier, valueState, label, pathEffect, fill, stroke, composer, flags or 1)
            Unit
        }
    }
}
