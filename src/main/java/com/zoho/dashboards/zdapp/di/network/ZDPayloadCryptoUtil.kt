package com.zoho.dashboards.zdapp.di.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.Buffer2
import unnamed.ByteArrayBody
import unnamed.CloudSsoKit
import io.ktor.http.Headers.Companion.Empty as EmptyHeaders
import io.ktor.client.request.forms.FormPart
import io.ktor.http.HeadersBuilder
import unnamed.InternalUtils
import unnamed.MediaTypes
import unnamed.MultiPartContent
import com.zoho.zdcommon.dataModal.TargetType
import unnamed.buildFormParts

private const val DEFAULT_STATIC_FILE_HOST = "https://js.zohostatic.com"
private const val LOCAL_STATIC_FILE_HOST = "https://localjs.zohostatic.com"

/**
 * Static file host for [targetType]; for a signed-in IDC user the default host is transformed by [cloudSsoKit].
 */
fun resolveStaticFileHost(targetType: TargetType, cloudSsoKit: CloudSsoKit): String = when {
    // The IDC host is used only while signed in. If the transform returns null, the default host
    // is kept.
    targetType == TargetType.IDC && cloudSsoKit.isUserSignedIn() ->
        cloudSsoKit.transformURL(DEFAULT_STATIC_FILE_HOST) ?: DEFAULT_STATIC_FILE_HOST
    targetType == TargetType.Local -> LOCAL_STATIC_FILE_HOST
    else -> DEFAULT_STATIC_FILE_HOST
}

/** Maps an OkHttp [RequestBody] to Ktor body content. */
internal fun RequestBody.toKtorContent(): Any {
    return when (this) {
        is MultipartBody -> MultiPartContent(buildFormParts {
            // Parts with a filename keep their bytes and headers; other parts are read as UTF-8 text.
            for (part in this@toKtorContent.parts) {
                // Parts without a Content-Disposition header or a quoted name are dropped
                // silently.
                val disposition = part.headers?.get("Content-Disposition") ?: continue
                val name = Regex("name=\"([^\"]+)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val filename = Regex("filename=\"([^\"]+)\"").find(disposition)?.groupValues?.get(1)
                val buf = Buffer2()
                part.body.writeTo(buf)
                // Each part body is read fully into memory before it is converted.
                val bytes = buf.readBytes(buf.size)
                val mediaType = part.body.contentType()?.toString() ?: MediaTypes.fallbackType.toString()
                if (filename != null) {
                    val headers = HeadersBuilder(6).apply {
                        append("Content-Type", mediaType)
                        // The disposition header is rebuilt from the name and filename only, so
                        // any other parameters are lost.
                        append("Content-Disposition", "form-data; name=\"$name\"; filename=\"$filename\"")
                    }.build()
                    formParts.add(FormPart(name, bytes, headers))
                } else {
                    // Non-file parts are decoded as UTF-8 whatever charset they declare.
                    val text = bytes.toString(Charsets.UTF_8)
                    formParts.add(FormPart(name, text, EmptyHeaders))
                }
            }
        })
        else -> {
            // A missing content type falls back to MediaTypes.fallbackType.
            val buf = Buffer2()
            this.writeTo(buf)
            val bytes = buf.readBytes(buf.size)
            val mediaType = contentType()?.toString() ?: MediaTypes.fallbackType.toString()
            ByteArrayBody(bytes, InternalUtils.parseContentType(mediaType))
        }
    }
}
