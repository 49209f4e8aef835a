package com.zoho.dashboards.zdapp.push

/**
 * Decrypts encrypted push payloads and manages the keys used for them.
 */
interface ZDPushPayloadDecryptor {
    suspend fun publicKey(): String?
    /**
     * May throw; the payload handler logs the failure and treats the payload as absent.
     */
    suspend fun decrypt(encryptedData: String, zuid: String): String?
    suspend fun clearKeys()
}
