package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether a global-write signal is already pending (DispatchingLambda2 case 7): only the first
 * write after the consumer clears it sends a signal.
 */
object SignalFlag {
    @JvmField
    val fired = AtomicBoolean(false)
}
