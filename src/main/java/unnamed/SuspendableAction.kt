@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import io.ktor.client.HttpClient

/**
 * A client hook in ktor's shape (ClientHook.install): installs [handler] on the client [xf]; its implementers'
 * bodies are ktor's hooks (ArrangementStrategy's is SetupRequest.install).
 */
interface SuspendableAction {
    fun install(xf: HttpClient, handler: SuspendLambda?)
}
