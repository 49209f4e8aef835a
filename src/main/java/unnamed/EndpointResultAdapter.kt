package unnamed

import com.zoho.zdcore.share.datamodals.OrgDetailsList
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * The answer handler SessionHelperFunctions.getOrgDetails gives the service client's get (kind 9, the
 * [endpoint] ORG_DETAILS): the whole answer body is decoded as the org list, as the core's
 * ZDCommonAPI.retrieveOrgDetails does; a body that does not decode gives null with ResponseError, a failed
 * request null with its error.
 */
class EndpointResultAdapter(
    @JvmField val kind: Int,
    @JvmField val endpoint: ViewAction,
    @JvmField val completion: (OrgDetailsList?, ZDErrorType) -> Unit
) : (SealedPayload) -> Unit {
    override fun invoke(result: SealedPayload) {
        if (result !is InsightsSuccess) {
            completion(null, (result as? Failure)?.errorType ?: ZDErrorType.ResponseError)
            return
        }
        // An answer without a body completes with no list and no error, as the core's request does.
        val body = result.json() ?: return completion(null, ZDErrorType.None)
        val orgList = try {
            AuthDefaults.json.decodeFromJsonElement(OrgDetailsList.serializer(), body)
        } catch (e: Exception) {
            AppLog.e("ORG DETAILS", e.message ?: e.stackTraceToString())
            return completion(null, ZDErrorType.ResponseError)
        }
        completion(orgList, ZDErrorType.None)
    }
}
