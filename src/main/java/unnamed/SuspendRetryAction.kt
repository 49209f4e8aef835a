package unnamed

import kotlin.jvm.internal.Ref

// Loads the value and its count; if loading fails, the count is recomputed from the value read so far.
internal suspend fun DataTransform.loadValueAndCount(valueRef: Ref.ObjectRef<Any?>, countRef: Ref.IntRef) {
    try {
        valueRef.element = load()
        // The count is read only after load succeeds.
        countRef.element = counter().current()
    } catch (e: LoadException) {
        // Load threw before assigning, so this recounts from the value held before the call.
        countRef.element = recount(valueRef.element, true)
    }
}
