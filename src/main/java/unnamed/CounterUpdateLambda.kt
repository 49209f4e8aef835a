package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * Stores the next counter value in [counterRef], emits [key] to [scope] and,
 * when [notify] is set, publishes a [SlotItem] for it on the host's events.
 */
suspend fun counterUpdate(
    scope: qc5,
    host: DataTransform,
    key: Any?,
    notify: Boolean,
    counterRef: Ref.IntRef
) {
    val store = host.counterStore()
    // The cast assumes the store holds an AtomicInteger; incrementAndGet gives each call its own
    // value, even when calls run concurrently.
    counterRef.element = (store.state.counter as AtomicInteger).incrementAndGet()
    scope.b(key)
    if (notify) {
        // The item reuses the value just stored in counterRef, so the event and the caller see the
        // same count.
        host.events.push(
            SlotItem(
                key?.hashCode() ?: 0,
                counterRef.element,
                key
            )
        )
    }
}
