/*
 * Encrypts outgoing request payloads per organization, decrypts encrypted responses, and converts
 * OkHttp request bodies to Ktor content. encryptPayload is the entry point: it skips requests with
 * no org or to CDN hosts, hands off to an optional override, or else runs performEncryption on an
 * IO coroutine. performEncryption builds a ZCryptConfig from the application id and org, does a
 * handshake, stores any returned token, and then takes the multipart or the standard path. Either
 * path yields an EncryptionResult, which becomes a PayloadResult with the rewritten URL, the
 * encrypted body and the waf headers; a failure falls back to the unencrypted request. The decrypt
 * methods later need the config carried in that result.
 */
package com.zoho.dashboards.zdapp.di.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.SsoService
import io.ktor.http.Headers.Companion.Empty as EmptyHeaders
import io.ktor.client.request.forms.FormPart
import io.ktor.client.request.forms.formData
import io.ktor.http.ContentType
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.HeadersBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import com.zoho.zdcommon.dataModal.TargetType
import android.content.Context
import android.os.Looper
import android.util.Base64
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import unnamed.EncryptedParams
import unnamed.EncryptionException
import unnamed.EncryptionHandler
import unnamed.HandshakeClient
import unnamed.MultipartOutcome
import unnamed.MultipartPayload
import unnamed.PayloadResult
import com.zoho.zdcore.zdcommon.libs.ZDFileAttachment
import unnamed.StandardOutcome
import unnamed.TaggedHolder
import unnamed.ZCryptConfig
import com.zoho.zdcore.zdcommon.libs.toByteArray
import timber.log.Timber
import io.ktor.client.statement.bodyAsBytes

private const val DEFAULT_STATIC_FILE_HOST = "https://js.zohostatic.com"
private const val LOCAL_STATIC_FILE_HOST = "https://localjs.zohostatic.com"

/**
 * Static file host for [targetType]; for a signed-in IDC user the default host is transformed by [cloudSsoKit].
 */
fun resolveStaticFileHost(targetType: TargetType, cloudSsoKit: SsoService): String = when {
    // An IDC target uses the transformed host only while a user is signed in, and keeps the
    // default host if transformURL returns null; a signed-out IDC user falls through to the else
    // branch.
    targetType == TargetType.IDC && cloudSsoKit.isUserSignedIn() ->
        cloudSsoKit.transformURL(DEFAULT_STATIC_FILE_HOST) ?: DEFAULT_STATIC_FILE_HOST
    targetType == TargetType.Local -> LOCAL_STATIC_FILE_HOST
    else -> DEFAULT_STATIC_FILE_HOST
}

/** Maps an OkHttp [RequestBody] to Ktor body content. */
internal fun RequestBody.toKtorContent(): Any {
    // Multipart bodies are rebuilt part by part as Ktor form data; any other body is copied whole
    // into ByteArrayContent.
    return when (this) {
        is MultipartBody -> MultiPartFormDataContent(formData(*buildList<FormPart<*>> {
            // Parts with a filename keep their bytes and headers; other parts are read as UTF-8 text.
            for (part in this@toKtorContent.parts) {
                // A part is dropped if it has no Content-Disposition header or its disposition has
                // no quoted name; for example, form-data; name="FILENAME"; filename="a.png" gives
                // the name FILENAME and the filename a.png.
                val disposition = part.headers?.get("Content-Disposition") ?: continue
                val name = Regex("name=\"([^\"]+)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val filename = Regex("filename=\"([^\"]+)\"").find(disposition)?.groupValues?.get(1)
                // The part body is written into an Okio buffer and drained in full, so the whole
                // part is held in memory.
                val buf = Buffer()
                part.body.writeTo(buf)
                val bytes = buf.readByteArray(buf.size)
                val mediaType = part.body.contentType()?.toString() ?: ContentType.Application.OctetStream.toString()
                if (filename != null) {
                    // Only Content-Type and a rebuilt Content-Disposition are kept, so any other
                    // headers on the original part are not carried over.
                    val headers = HeadersBuilder(6).apply {
                        append("Content-Type", mediaType)
                        append("Content-Disposition", "form-data; name=\"$name\"; filename=\"$filename\"")
                    }.build()
                    add(FormPart(name, bytes, headers))
                } else {
                    // Non-file parts are decoded as UTF-8 whatever charset they declare.
                    val text = bytes.toString(Charsets.UTF_8)
                    add(FormPart(name, text, EmptyHeaders))
                }
            }
        }.toTypedArray()))
        else -> {
            // A missing content type falls back to application/octet-stream.
            val buf = Buffer()
            this.writeTo(buf)
            val bytes = buf.readByteArray(buf.size)
            val mediaType = contentType()?.toString() ?: ContentType.Application.OctetStream.toString()
            // The OkHttp media type string, including any parameters, is parsed into a Ktor
            // ContentType.
            ByteArrayContent(bytes, ContentType.parse(mediaType))
        }
    }
}

/**
 * EncryptionHandler that receives its hosts, its token storage and an optional encryption override
 * as lambdas, so each value is read when it is used, not when the object is built.
 */
class ZDPayloadCryptoUtil(
    private val context: Context,
    private val applicationId: String,
    private val getBaseHostUrl: () -> String,
    private val getStaticFileHost: () -> String,
    private val getContactsHost:()->String?,
    private val getHandshakeToken: (org: Long) -> String?,
    private val saveHandshakeToken: (org: Long, token: String) -> Unit,
    private val encryptOverride: ((url: String, body: ByteArray?, org: Long, zdFileAttachment: ZDFileAttachment?, onComplete: (PayloadResult) -> Unit) -> Unit)? = null
): EncryptionHandler {

    /**
     * encryptPayload launches performEncryption on this scope, so the blocking handshake runs off
     * the caller's thread and onComplete runs on an IO thread.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Output of either encryption path; every field is null after a failed handshake, and
     * performEncryption then falls back because the key is blank.
     */
    data class EncryptionResult(
        val encryptedUrlParam: String?,
        val encryptedBody: Any?,
        val encryptionKey: String?
    )

    /**
     * The encrypted parameter becomes the whole query, e.g. path /api/x with param abc gives
     * /api/x?abc.
     */
    private fun buildEncryptedUrl(basePath: String, encryptedUrlParam: String?): String {
        if (encryptedUrlParam != null) {
            val separator = "?"
            return basePath + separator + encryptedUrlParam
        }
        return basePath
    }

    /**
     * Puts the attachment into a one-part multipart form under the field FILENAME, then encrypts
     * the serialized form.
     */
    private fun encryptMultipart(config: ZCryptConfig, urlAndQuery: List<String>, zdFileAttachment: ZDFileAttachment): EncryptionResult {
        val ctx = context
        // Index 1 is the text after the first '?', and it is absent when the URL has no '?'.
        val queryString = urlAndQuery.getOrNull(1)
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "FILENAME", zdFileAttachment.fileName,
                zdFileAttachment.toByteArray().toRequestBody(zdFileAttachment.mimeType.toMediaTypeOrNull())
            )
            .build()

        // The handshake blocks, so it must not run on the main thread
        if (Looper.getMainLooper().isCurrentThread) {
            // performEncryption catches this exception and sends the request unencrypted.
            throw EncryptionException()
        }
        val result = HandshakeClient.requestHandshake(ctx, config)
        // A failed handshake leaves the outcome without a payload, so every field of the returned
        // EncryptionResult is null.
        val outcome = if (!HandshakeClient.isSuccess(result)) {
            MultipartOutcome(null, result)
        } else {
            val helper = TaggedHolder(config)
            // The request keeps the multipart type with the original boundary, although its body
            // is the Base64 text of the encrypted form.
            val contentType = ("multipart/form-data; boundary=" + multipartBody.boundary).toMediaType()
            val buffer = Buffer()
            multipartBody.writeTo(buffer)
            val out = ByteArrayOutputStream()
            try {
                out.write(buffer.readByteArray())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The whole serialized form, boundaries and part headers included, is encrypted with
            // AES-GCM in one piece.
            val encryptedBody = helper.encryptAesGcm(out.toByteArray())
            // A blank or absent query gives no encrypted URL parameter, so buildEncryptedUrl
            // returns the bare path.
            val encryptedQuery = if (queryString != null && !queryString.isBlank())
                Base64.encodeToString(helper.encryptAesGcm(queryString.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
            else {
                null
            }
            // This key string becomes the encryptionKey that buildEncryptionHeaders sends as
            // waf-encryption-key.
            val key = helper.encryptWithRsa(ctx)
            MultipartOutcome(
                MultipartPayload(encryptedQuery, key, Base64.encodeToString(encryptedBody, Base64.NO_WRAP).toRequestBody(contentType)),
                result
            )
        }
        val payload = outcome.payload
        // toRequestBody on a String does not produce a MultipartBody, so toKtorContent turns this
        // body into ByteArrayContent.
        return EncryptionResult(payload?.encryptedUrlParam, payload?.requestBody?.toKtorContent(), payload?.encryptionKey)
    }

    /**
     * Encrypts the query text and the raw body as separate Base64 values under ZD_URL_PARAM and
     * ZD_URL_BODY.
     */
    private fun encryptStandard(config: ZCryptConfig, urlAndQuery: List<String>, body: ByteArray?): EncryptionResult {
        val paramMap = LinkedHashMap<String, Any>()
        // Only the text between the first and second '?' is used, so /a?x=1?y=2 keeps just x=1.
        if (urlAndQuery.size > 1) {
            paramMap["ZD_URL_PARAM"] = urlAndQuery[1]
        }
        if (body != null) {
            paramMap["ZD_URL_BODY"] = body
        }
        val ctx = context
        // The handshake blocks, so it must not run on the main thread
        if (Looper.getMainLooper().isCurrentThread) {
            throw EncryptionException()
        }
        val result = HandshakeClient.requestHandshake(ctx, config)
        val outcome = if (!HandshakeClient.isSuccess(result)) {
            StandardOutcome(null, result)
        } else {
            val helper = TaggedHolder(config)
            val encryptedMap = LinkedHashMap<String, String>()
            for ((key, value) in paramMap) {
                // A ByteArray value is encrypted as it is; the String query is UTF-8 encoded
                // first.
                val encrypted = if (value is ByteArray)
                    Base64.encodeToString(helper.encryptAesGcm(value), Base64.NO_WRAP)
                else
                    Base64.encodeToString(helper.encryptAesGcm(value.toString().encodeToByteArray()), Base64.NO_WRAP)
                encryptedMap[key] = encrypted
            }
            val key = helper.encryptWithRsa(ctx)
            val ep = EncryptedParams(encryptedMap, key)
            StandardOutcome(ep, result)
        }
        val params = outcome.params
        // The body is returned as the UTF-8 bytes of its Base64 text, not as decoded ciphertext.
        return EncryptionResult(
            params?.values?.get("ZD_URL_PARAM"),
            params?.values?.get("ZD_URL_BODY")?.toByteArray(Charsets.UTF_8),
            params?.encryptionKey
        )
    }

    /**
     * Matches are case-sensitive, and && binds before ||, so a blank host never matches; a missing
     * contacts host is treated as blank.
     */
    private fun isCdnUrl(url: String): Boolean {
        val staticFileHost = getStaticFileHost()
        val contactsHost = getContactsHost() ?: ""
        return !staticFileHost.isBlank() && url.contains(staticFileHost, false) || !contactsHost.isBlank() && url.contains(contactsHost, false)
    }

    private fun performEncryption(url: String, body: ByteArray?, orgId: Long, zdFileAttachment: ZDFileAttachment?, onComplete: (PayloadResult) -> Unit) {
        val urlAndQuery = url.split("?")

        try {
            // Tags are built per application and org, e.g. id app with org 5 gives
            // app5.keystoreTag, so each org has its own key tags.
            val keystoreTag = applicationId + orgId + ".keystoreTag"
            val clientKeyTag = applicationId + orgId + ".publickeyTag"
            val serverKeyTag = "$applicationId$orgId.serverPublickeyTag"
            val baseUrl = getBaseHostUrl().removeSuffix("/")

            val config = ZCryptConfig(
                keystoreTag = keystoreTag,
                clientPublicKeyTag = clientKeyTag,
                serverPublicKeyTag = serverKeyTag,
                baseURL = baseUrl,
                scope = "org",
                customParams = hashMapOf(
                    "ZA-Encryption-ORG" to orgId.toString()
                )
            )

            // This handshake is made here to read the waf-encryption-id token; the chosen path
            // then requests its own handshake.
            val handshakeResult = HandshakeClient.requestHandshake(context, config)
            val responseObject = handshakeResult.response?.get("waf-encryption-id") as? String
            // The token is stored before the headers are built, so buildEncryptionHeaders can read
            // it back through getHandshakeToken.
            recordHandshakeToken(orgId, responseObject)

            val encryptionResult = if (zdFileAttachment != null) {
                encryptMultipart(config, urlAndQuery, zdFileAttachment)
            } else {
                encryptStandard(config, urlAndQuery, body)
            }

            // The clear query is dropped from the URL; only the encrypted parameter is appended,
            // when there is one.
            val encryptedUrl = buildEncryptedUrl(urlAndQuery[0], encryptionResult.encryptedUrlParam)
            val headers = buildEncryptionHeaders(orgId, encryptionResult.encryptionKey)

            // A null or blank key, as after a failed handshake, sends the original URL and body
            // unencrypted.
            if (encryptionResult.encryptionKey.isNullOrBlank()) {
                onComplete(unencrypted(url, body))
                return
            }

            // The config is returned so the response can later be decrypted with the same key
            // tags.
            onComplete(PayloadResult(
                url = encryptedUrl,
                isEncrypted = true,
                body = encryptionResult.encryptedBody,
                headers = headers,
                encryptionConfig = config
            ))

        } catch (e: EncryptionException) {
            // Only EncryptionException leads to this unencrypted fallback.
            Timber.tag(LOG_TAG)
            Timber.w("Payload encryption failed, sending unencrypted: ${e.message}")
            onComplete(unencrypted(url, body))
        }
    }

    /**
     * The fallback result has no headers and no config, so the decrypt methods later return the
     * response body unchanged.
     */
    private fun unencrypted(originalUrl: String, body: ByteArray?) = PayloadResult(
        url = originalUrl,
        isEncrypted = false,
        body = body,
        headers = HashMap(),
        encryptionConfig = null
    )

    /**
     * Each header is added only when its value exists, so a request with no stored token carries
     * only the key.
     */
    internal fun buildEncryptionHeaders(orgId: Long, encryptionKey: String?): HashMap<String, String> {
        val headers = HashMap<String, String>()

        getHandshakeToken(orgId)?.let { headers["waf-encryption-id"] = it }

        encryptionKey?.let { headers["waf-encryption-key"] = it }

        return headers
    }

    override suspend fun decryptBase64Response(networkResponse: HttpResponse, iAMCryptConfig: Any?): ByteArray? {
        // Without a ZCryptConfig, as after an unencrypted request, the raw body bytes are
        // returned.
        val config = iAMCryptConfig as? ZCryptConfig ?: return networkResponse.bodyAsBytes()

        try {
            // The key header is tried in both spellings, and a missing key stops decryption.
            val encryptionKey = networkResponse.headers["Waf-Encryption-Key"] ?: networkResponse.headers["waf-encryption-key"] ?: throw EncryptionException()
            val ctx = context
            // The body text is decoded with the JDK Base64 decoder; invalid Base64 is turned into
            // EncryptionException.
            val responseString = try { java.util.Base64.getDecoder().decode(networkResponse.body<String>()) } catch (e: IllegalArgumentException) { throw EncryptionException() }
            val helper = TaggedHolder(config)
            try {
                return helper.decryptWithAesGcm(ctx, responseString, encryptionKey)
            } catch (e: EncryptionException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                throw EncryptionException()
            }
        } catch (e: EncryptionException) {
            Timber.tag(LOG_TAG)
            Timber.w("Decrypt base64 response failed: ${e.message}")
            // After any decryption failure the raw body bytes are returned instead.
            return networkResponse.bodyAsBytes()
        }
    }

    /**
     * Follows the same flow as decryptBase64Response, but decodes with Android Base64 and returns
     * UTF-8 text.
     */
    override suspend fun decryptResponse(networkResponse: HttpResponse, iAMCryptConfig: Any?): String? {
        val config = iAMCryptConfig as? ZCryptConfig ?: return networkResponse.body<String>()

        try {
            val encryptionKey = networkResponse.headers["Waf-Encryption-Key"]
                ?: networkResponse.headers["waf-encryption-key"]
                ?: ""
            val ctx = context
            val responseString = try { Base64.decode(networkResponse.body<String>(), Base64.NO_WRAP) } catch (e: IllegalArgumentException) { throw EncryptionException() }
            val helper = TaggedHolder(config)
            try {
                val decrypted = helper.decryptWithAesGcm(ctx, responseString, encryptionKey)
                return String(decrypted, Charsets.UTF_8)
            } catch (e: EncryptionException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                throw EncryptionException()
            }
        } catch (e: EncryptionException) {
            Timber.tag(LOG_TAG)
            Timber.w("Decrypt response failed, returning raw body: ${e.message}")
        }
        // Reached only after a caught failure; it returns the raw body text.
        return networkResponse.body<String>()
    }

    override fun encryptPayload(
        url: String, body: ByteArray?, orgId: Long?, zdFileAttachment: ZDFileAttachment?,
        isPublicUrl: Boolean, onComplete: (PayloadResult) -> Unit
    ) {
        // Requests without an org and requests to CDN hosts are sent as they are
        if (orgId == null || isCdnUrl(url)) {
            onComplete(unencrypted(url, body))
            return
        }

        // When an override is supplied it takes the whole job, including its threading and the
        // call to onComplete.
        val override = encryptOverride
        if (override != null) {
            override(url, body, orgId, zdFileAttachment, onComplete)
            return
        }

        ioScope.launch {
            performEncryption(url, body, orgId, zdFileAttachment, onComplete)
        }
    }

    /**
     * Saves a non-blank token only when it differs from the stored one; a null or blank token
     * leaves the stored token as it is.
     */
    internal fun recordHandshakeToken(orgId: Long, token: String?) {
        if (!token.isNullOrBlank()) {
            if (token == getHandshakeToken(orgId)) return
            saveHandshakeToken(orgId, token)
        }
    }

    companion object {
        private const val LOG_TAG = "ZDPayloadCryptoUtil"
    }
}
