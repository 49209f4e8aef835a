package com.zoho.dashboards.zdapp.push

/**
 * No-op decryptor. Returns null for all operations.
 */
class ZDNoOpPayloadDecryptor : ZDPushPayloadDecryptor {
    override suspend fun publicKey(): String? = null
    /**
     * Every payload comes back as null, whatever the input or zuid.
     */
    override suspend fun decrypt(encryptedData: String, zuid: String): String? = null
    override suspend fun clearKeys() { /* no-op */ }
}
