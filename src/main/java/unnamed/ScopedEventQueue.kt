/*
 * Queues EventCallbacks under one lock and runs an activation callback when the first one arrives.
 * drain hands all queued callbacks to a consumer, and the queue turns into a failed state if
 * activation throws. state packs a pending count in its low 27 bits and a 4-bit generation above
 * them. Both drain and failure reset the count and bump the generation, so the next register
 * activates again, and pending and spare swap on drain so both lists are reused.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class ScopedEventQueue {
    /**
     * Once set, this failure is reported to each new callback, which gets Registrations.NONE back;
     * nothing here clears it.
     */
    var failure: Throwable? = null
    val lock = Any()
    val state = AtomicCounter(0)
    var pending = ListHolder()
    var spare = ListHolder()

    fun register(d: EventCallback, function: Function0<Unit>?): Registration {
        val queueTitle = Ref.IntRef()
        queueTitle.element = -1

        val immediateDispatch = synchronized(lock) {
            val exception = failure
            if (exception != null) {
                d.onError(exception)
                return Registrations.NONE
            }

            val counter: AtomicInteger = state
            val witness = counter.incrementAndGet()
            // Example: a count going from 0 to 1 needs activation, while a second register before
            // drain sees 2 and skips it. The generation is captured for the returned handle.
            val needsActivation = witness and 0x07ffffff == 1
            queueTitle.element = witness ushr 27 and 0xf
            this.pending.add(d)
            needsActivation
        }

        if (immediateDispatch && function != null) {
            try {
                // Runs the activation callback when this is the first pending callback.
                function.invoke()
            } catch (thrown: Throwable) {
                synchronized(lock) {
                    // Only the first failure is recorded: every queued callback gets onError, the
                    // list is emptied and the count is reset.
                    if (failure == null) {
                        failure = thrown
                        val callbacks = this.pending
                        val data = callbacks.items
                        val size = callbacks.size
                        var i = 0
                        while (i < size) {
                            (data[i] as EventCallback).onError(thrown)
                            i++
                        }
                        this.pending.clear()
                        state.updateAndGet { value ->
                            val title = (value ushr 27 and 0xf) + 1
                            title and 0xf shl 27
                        }
                    }
                }
            }
        }
        return CallbackRegistration(HandlerLambda(d, this, queueTitle, 1))
    }

    fun drain(function: Function1<Any?, Unit>) {
        synchronized(lock) {
            val embedLength = pending
            pending = spare
            spare = embedLength
            // The generation rises by one modulo 16 and the count becomes 0: (2 shl 27) + 5
            // becomes 3 shl 27, and generation 15 wraps to 0.
            state.updateAndGet { value ->
                val title = (value ushr 27 and 0xf) + 1
                title and 0xf shl 27
            }
            val len = embedLength.size
            var i = 0
            while (i < len) {
                function.invoke(embedLength.get(i))
                i++
            }

            embedLength.clear()
        }
    }
}
