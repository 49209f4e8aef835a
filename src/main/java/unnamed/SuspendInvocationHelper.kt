/*
 * Runs a suspend block on a flow collector with an optional cause; if the block throws, a cause
 * distinct from that exception is attached as suppressed before rethrowing.
 */
package unnamed
import kotlinx.coroutines.flow.FlowCollector

internal object SuspendInvocationHelper {

    @JvmStatic
    suspend fun FlowCollector<Any?>.invokeSuppressing(block: suspend FlowCollector<Any?>.(Throwable?) -> Unit, cause: Throwable?) {
        try {
            block.invoke(this, cause);
        } catch (ex: Throwable) {
            if (cause != null && cause !== ex) {
                ex.addSuppressed(cause); // Preserve original cause if any
            }
            throw ex;
        }
    }

}
