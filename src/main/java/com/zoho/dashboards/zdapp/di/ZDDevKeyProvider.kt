package com.zoho.dashboards.zdapp.di

import java.security.MessageDigest

/**
 * Derives keys as SHA-256(seed), so the key is always 32 bytes regardless of input.
 */
class ZDDevKeyProvider {
    fun getUserKey(userId: Long): ByteArray = deriveKey("zd-user-$userId")
    fun getGalleryKey(): ByteArray = deriveKey("zd-gallery")

    /**
     * The same seed always gives the same 32 bytes. Each call gets its own MessageDigest instance.
     */
    private fun deriveKey(seed: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(seed.toByteArray(Charsets.UTF_8))
}
