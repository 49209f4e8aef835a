package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * The answer handler SessionHelperFunctions.createOrg gives the service client's post (kind 6): only the
 * answer's error kind reaches [completion] (None on success, as the core's ZDCommonAPI.createOrg reports it);
 * the body is not read.
 */
class ResultAdapter(
    @JvmField val completion: (ZDErrorType) -> Unit,
    @JvmField val kind: Int
) : (SealedPayload) -> Unit {
    override fun invoke(result: SealedPayload) {
        completion(result.kind)
    }
}
