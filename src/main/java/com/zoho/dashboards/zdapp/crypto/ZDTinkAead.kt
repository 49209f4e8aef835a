package com.zoho.dashboards.zdapp.crypto

import android.content.Context
import android.util.Base64
import java.security.GeneralSecurityException
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import unnamed.Logging

/**
 * Wrapper around Tink AEAD primitive for authenticated encryption and decryption.
 *
 * Implements the AES256_GCM template using an Android Keystore master key,
 * and uses Android SharedPreferences for the keyset.
 */
class ZDTinkAead(
    context: Context,
    private val keysetPrefName: String,
    private val masterKeyAlias: String,
    private val aeadContext: ByteArray,
) {
    /**
     * The application context is held so that the lazy setup does not keep the passed-in context
     * alive.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Registration and keyset loading run on the first encrypt or decrypt call. Kotlin's default
     * lazy is synchronized, so concurrent first calls build this only once. If the setup throws,
     * the next access retries it.
     */
    private val aead: Aead by lazy {
        // Register the AEAD primitives
        AeadConfig.register()

        val keysetBuilder = AndroidKeysetManager.Builder()
        keysetBuilder.withSharedPref(appContext, keysetPrefName, null)
        keysetBuilder.withKeyTemplate(KeyTemplates.get("AES256_GCM"))
        keysetBuilder.withMasterKeyUri(KEYSTORE_URI_PREFIX + masterKeyAlias)

        val keysetStore = keysetBuilder.build()
        val handle = synchronized(keysetStore) {
            keysetStore.keysetHandle
        }
        handle.getPrimitive(Aead::class.java)
    }

    /**
     * Encrypts a plaintext string using the Tink AEAD primitive and returns a Base64 encoded String.
     * Returns an empty string on failure.
     */
    fun encrypt(plaintext: String): String {
        // Empty input returns "" without touching the key, so "" stands for both empty plaintext
        // and failure.
        if (plaintext.isEmpty()) return ""
        // Only GeneralSecurityException is caught here. Other exceptions, including those thrown
        // during the first-use setup, reach the caller.
        return try {
            // aeadContext is bound as associated data, so decrypt must pass the same bytes or it
            // throws GeneralSecurityException. encodeToByteArray is UTF-8, which decrypt matches.
            val ciphertext = aead.encrypt(plaintext.encodeToByteArray(), aeadContext)
            // NO_WRAP gives one line with no newlines. decrypt decodes with the same flag.
            Base64.encodeToString(ciphertext, Base64.NO_WRAP)
        } catch (e: GeneralSecurityException) {
            val log = Logging.logger
            log.tag(LOG_TAG)
            log.error("encrypt failed for keyset '$keysetPrefName': ${e.message}")
            ""
        }
    }

    /**
     * Decrypts a Base64 encoded String ciphertext and returns the plaintext string.
     * Returns an empty string on failure.
     */
    fun decrypt(encrypted: String): String {
        if (encrypted.isEmpty()) return ""
        return try {
            val ciphertext = Base64.decode(encrypted, Base64.NO_WRAP)
            val plaintext = aead.decrypt(ciphertext, aeadContext)
            String(plaintext, Charsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            val log = Logging.logger
            log.tag(LOG_TAG)
            log.warn("decrypt failed for keyset '$keysetPrefName': ${e.message}")
            ""
        } catch (e: IllegalStateException) {
            // Keystore unavailable
            val log = Logging.logger
            log.tag(LOG_TAG)
            log.warn("decrypt failed — Keystore unavailable for keyset '$keysetPrefName': ${e.message}")
            ""
        } catch (e: IllegalArgumentException) {
            // Thrown when the input String is not valid Base64
            val log = Logging.logger
            log.tag(LOG_TAG)
            log.warn("decrypt failed — bad Base64 encoding for keyset '$keysetPrefName': ${e.message}")
            ""
        }
    }

    private companion object {
        private const val KEYSTORE_URI_PREFIX = "android-keystore://"
        private const val LOG_TAG = "ZDTinkAead"
    }
}
