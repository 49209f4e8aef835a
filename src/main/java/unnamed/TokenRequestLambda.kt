/*
 * Gathers everything one sync call needs and returns the server response. The pieces are the model
 * from crashSyncer.syncByType for the pending items, the bearer header, the account and user
 * identity fields, and the payload built from scopeArray. All of them are passed positionally to
 * SyncRequestBuilder.build. The start time is taken before any of this, so the later tracking step
 * covers both building and sending.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Builds the sync request payload and sends it, on the IO dispatcher for variant 0
 * and through the given [ResourceRequest] for any other variant.
 * After receiving the response, runs the tracking block via CoroutineHelper.runIn().
 */
internal class TokenRequestLambda(
    private val crashSyncer: CrashSyncer,
    private val syncType: SyncType,
    private val pendingItems: ArrayList<Any>,
    private val scopeArray: JSONArray,
    private val variant: Int
) {
    suspend operator fun invoke(request: ResourceRequest, accessToken: String, accountModel: AppVersionRecord, userInfo: AppticsUserInfo?): ApiResponse? {
        val model = crashSyncer.syncByType(syncType, pendingItems)

        // Taken before building and sending, so the time handed to TrackingSuspendLambda includes
        // both.
        val startTime = System.currentTimeMillis()
        val logEvents = AppticsConstants.logEvents
        val authorization = "Bearer ${accessToken}"
        val isFreshAuth = syncType.requestPath()
        val data = accountModel.data
        val userAccessKey = accountModel.userAccessKey
        val bundleKey = crashSyncer.context.packageName
        // With userInfo present, the external id and a non-blank identity query key are sent;
        // without it, only the external user name is. For example, userInfo with a blank key sends
        // the id, with key and name both null.
        val externalUserId = if (userInfo != null) accountModel.externalUserId else null
        val identityQueryKey = if (userInfo != null && userInfo.identityQueryKey.isNotBlank()) userInfo.identityQueryKey else null
        val externalUserName = if (userInfo == null) accountModel.externalUserName else null
        val externalUserIdentityType = userInfo?.externalUserIdentityType
        val jSONArrayPayload = crashSyncer.buildPayload(scopeArray, accountModel)
        val eventKeyList = CoroutineHelper.eventKeyList()
        val trackingStateMap = CoroutineHelper.trackingStateMap()
        val sparseEffects = accountModel.sparseEffects
        val logsAccess = accountModel.logsAccess
        // All three are null when syncByType returns no model.
        val syncSourceVal = model?.syncSource
        val dateSourceVal = model?.dateSource
        val errorCount = model?.errorCount

        // Arguments are positional, so their order must match SyncRequestBuilder.build.
        val requestBody = SyncRequestBuilder.build(logEvents, isFreshAuth, authorization, data, userAccessKey, bundleKey, externalUserId, externalUserName, identityQueryKey, externalUserIdentityType, jSONArrayPayload, eventKeyList, trackingStateMap, sparseEffects, logsAccess, syncSourceVal, dateSourceVal, errorCount)
        val response: ApiResponse = if (variant == 0) {
            withContext(Dispatchers.IO, HttpPostRequest(requestBody, true))
        } else {
            executeRequest(request, requestBody)
        }
        // Tracking starts only after a response was obtained; if sending throws, it is skipped.
        CoroutineHelper.runIn(crashSyncer.syncContext, TrackingSuspendLambda(syncType, pendingItems, startTime))

        return response
    }
}
