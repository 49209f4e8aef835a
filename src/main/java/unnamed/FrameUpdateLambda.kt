/*
 * Each frame, this callback passes the frame time and its captured values to
 * AnimationFrames.doFrame; invoke throws if target holds null.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FrameUpdateLambda(
    val target: Ref.ObjectRef<AnimationState?>,
    val scale: Float,
    val source: AnimationModel,
    val sink: AnimationProgress,
    val callback: Function1<*, Unit>?,
) : Function1<Long, Unit> {
    override fun invoke(value: Long) {
        val objectRef = target.element!!
        AnimationFrames.doFrame(objectRef, value, scale, source, sink, callback)
    }
}
