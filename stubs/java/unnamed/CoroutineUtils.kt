// Stand-in for the Apptics SDK's coroutine and payload helpers (outside code that no registry serves): running a
// step against the SDK's crash store and encoding a payload before it is sent to the Apptics service. Plain
// stand-in: only the members callers use. The store is the in-memory CrashStore stand-in (one per process, as the
// SDK has one database); the Apptics service can't be had, so a payload is sent as it is.
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CoroutineUtils {
    /** Runs [block] against the crash store of [manager]'s database, off the main thread, and returns its result. */
    suspend fun <T> runWith(manager: AppticsManager, block: suspend (CrashStore) -> T): T =
        withContext(Dispatchers.IO) { block(CrashStore) }

    /** The [payload] as the service takes it; without the service's encoding it is sent unchanged. */
    fun encodePayload(context: Context, payload: String): String = payload
}
