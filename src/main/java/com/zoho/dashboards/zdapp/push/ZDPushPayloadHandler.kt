package com.zoho.dashboards.zdapp.push

import java.util.concurrent.CancellationException

import org.json.JSONObject

import unnamed.AppLogger
import com.zoho.zdcore.notification.NotificationModal
import unnamed.payloadJson

/**
 * Decodes FCM and Pushy push payloads and hands them to the runtime's presenter.
 */
object ZDPushPayloadHandler {
    private const val LOG_TAG = "ZDPushPayload"

    private suspend fun encryptedJson(
        encryptedData: String?,
        runtime: ZDPushRuntime
    ): String? {
        if (encryptedData.isNullOrBlank()) return null
        val decrypted = try {
            runtime.decryptor.decrypt(encryptedData, runtime.currentZuid().orEmpty())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            AppLogger.tag(LOG_TAG).e("Decrypt failed: ${error.message}")
            null
        }
        // Only the "addInfoCommon" field is used. Invalid JSON or a missing key gives null.
        return decrypted
            ?.let { runCatching { JSONObject(it).optString("addInfoCommon") }.getOrNull() }
            ?.takeIf { it.isNotEmpty() }
    }

    private fun presentJson(jsonString: String, runtime: ZDPushRuntime) {
        if (jsonString.isBlank()) {
            AppLogger.tag(LOG_TAG).d("PN payload empty")
            return
        }
        // A payload that fails to decode still becomes a default NotificationModal without the
        // label, and the presenter decides whether to show it.
        val notification = try {
            payloadJson.decodeFromJsonElement(
                NotificationModal.serializer(),
                payloadJson.parseToJsonElement(jsonString)
            ).apply {
                this.jsonString = jsonString
            }
        } catch (e: Exception) {
            NotificationModal()
        }

        runtime.presenter.present(notification)
    }

    suspend fun presentFromFcm(
        encryptedData: String?,
        plaintextAddInfo: String?,
        runtime: ZDPushRuntime
    ) {
        // Order: decrypted payload, then plaintext addInfo, then empty, which presentJson logs and
        // skips.
        val jsonString = encryptedJson(encryptedData, runtime) ?: plaintextAddInfo ?: ""
        presentJson(jsonString, runtime)
    }

    fun presentFromPushy(addInfo: String?, runtime: ZDPushRuntime) {
        presentJson(addInfo ?: "", runtime)
    }
}
