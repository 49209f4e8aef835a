package unnamed

import io.ktor.client.statement.HttpResponse

/**
 * The network layer's [EncryptionHandler]: a request goes through [cryptoUtil] only when the user is signed in
 * ([isSignedIn]), its URL is not public and its organisation, looked up in [organizations], has payload encryption on;
 * any other request is sent as it is. Responses are read through [cryptoUtil], which returns a plain body as it is.
 */
class PayloadEncryptionHandler(
    private val cryptoUtil: EncryptionHandler,
    private val organizations: () -> OrgMetaList,
    private val isSignedIn: () -> Boolean,
) : EncryptionHandler {

    override suspend fun decryptResponse(networkResponse: HttpResponse, iAMCryptConfig: Any?): String? =
        cryptoUtil.decryptResponse(networkResponse, iAMCryptConfig)

    override suspend fun decryptBase64Response(networkResponse: HttpResponse, iAMCryptConfig: Any?): ByteArray? =
        cryptoUtil.decryptBase64Response(networkResponse, iAMCryptConfig)

    override fun encryptPayload(
        url: String,
        body: ByteArray?,
        orgId: Long?,
        zdFileAttachment: FileAttachment?,
        isPublicUrl: Boolean,
        onComplete: (PayloadResult) -> Unit,
    ) {
        val encrypted = orgId != null && !isPublicUrl && isSignedIn() &&
            organizations().orgMeta.any { it is Organization && it.id == orgId && it.encryptionEnabled }
        if (encrypted) {
            cryptoUtil.encryptPayload(url, body, orgId, zdFileAttachment, isPublicUrl, onComplete)
        } else {
            onComplete(PayloadResult(url, false, body, emptyMap(), null))
        }
    }
}
