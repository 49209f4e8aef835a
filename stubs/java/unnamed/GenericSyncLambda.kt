// Stand-in for the Apptics crash SDK's upload step of one crash or non-fatal batch (outside code that no registry
// serves): CrashSyncer runs it on the IO dispatcher with the batch's device and user rows, its kind, the row ids and
// the normalised report array, and reads the service's answer. Plain stand-in: the batch goes to the existing
// Apptics network stand-in (DataStore2, CrashConfig's sender), which answers as the callers handle a failed request;
// the rows then stay in the store.
package unnamed

import com.zoho.apptics.core.AppticsModules
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.Continuation

@Suppress("UNUSED_PARAMETER")
class GenericSyncLambda(
    private val flag: Boolean,
    private val syncer: CrashSyncer,
    private val deviceRowId: Int,
    private val userRowId: Int,
    private val type: SyncType,
    private val rowIds: ArrayList<Int>,
    private val reports: JSONArray,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> ApiResponse {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse {
        val request = JSONObject()
            .put("type", type.name)
            .put("deviceRowId", deviceRowId)
            .put("userRowId", userRowId)
            .put("exceptiondetails", reports)
        return AppticsModules.getCrashConfig().dataStore.runSuspending(request)
    }
}
