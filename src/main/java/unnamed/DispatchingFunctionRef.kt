/*
 * Lets one reference class stand for three different suspend calls on a bound receiver, so each
 * can be passed around as a no-argument suspend function.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to a suspend function; switchId selects which function it calls
class DispatchingFunctionRef(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val switchId: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Ids 0 and 1 expect a ComponentHolder receiver, and any other id expects a
        // ProcessorHolder; a receiver of another type fails the cast.
        return when (switchId) {
            0 -> (receiver as ComponentHolder).load()
            1 -> {
                val c = (receiver as ComponentHolder).component
                loadSettings(c.settings, c.fileStore, c.cache, null, true)
            }
            else -> (receiver as ProcessorHolder).processor.process()
        }
    }
}
