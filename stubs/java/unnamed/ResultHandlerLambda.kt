// Stand-in for the Apptics crash SDK's step that stores one reported exception (outside code that no registry
// serves): CrashSyncer.reportIfEnabled runs it on the IO dispatcher once crash tracking is on. Plain stand-in: the
// exception's JSON is kept as a crash row of the in-memory CrashStore stand-in, which the next crash sync reads.
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

@Suppress("UNUSED_PARAMETER")
class ResultHandlerLambda(
    private val syncer: CrashSyncer,
    private val exceptionJson: JSONObject,
    private val flag: Boolean,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CrashStore.addCrash(exceptionJson.toString())
    }
}
