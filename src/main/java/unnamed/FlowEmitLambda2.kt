package unnamed

import kotlinx.coroutines.delay

// Waits, emits the value and then records it on the holder.
class FlowEmitLambda2(
    private val variant: Int, // 0 or 1
    private val emitter: InteractionEmitter,
    private val value: Any?,
    private val holder: StateHolder
) {
    suspend fun emitAfterDelay() {
        delay(EmitTiming.delayMillis)
        emitter.emit(value)
        // The holder is updated only after emit returns. Any variant other than 0 writes the
        // second field.
        if (variant == 0) {
            holder.firstEmittedValue = value
        } else {
            holder.secondEmittedValue = value
        }
    }
}
