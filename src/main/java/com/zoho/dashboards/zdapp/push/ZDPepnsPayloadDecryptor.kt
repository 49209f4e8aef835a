/*
 * Creates, stores and uses an RSA key pair for PEPNS push payloads, with ZDPushTokenStore holding
 * both keys as Base64 strings. publicKey generates a pair only when no public key is stored, so
 * repeated calls return the same value until clearKeys empties the store. decrypt reads the stored
 * private key, so it returns null until publicKey has stored a pair. Both methods log failures and
 * return null instead of throwing, except for coroutine cancellation.
 */
package com.zoho.dashboards.zdapp.push

import android.content.Context
import android.util.Base64
import java.security.KeyPairGenerator
import java.util.concurrent.CancellationException
import unnamed.LogHolder
import unnamed.PepnsCipher
import unnamed.TextChecks

/** [ZDPushPayloadDecryptor] for PEPNS payloads.
 *
 * This class does not talk to any backend endpoint.
 * It only generates/stores the RSA key pair and decrypts inbound PEPNS payloads with it. */
class ZDPepnsPayloadDecryptor(
    context: Context,
    private val store: ZDPushTokenStore,
) : ZDPushPayloadDecryptor {

    /**
     * The application context is kept rather than the passed one, so the decryptor does not hold
     * on to a shorter-lived Activity or Service.
     */
    private val appContext = context.applicationContext

    override suspend fun publicKey(): String? {
        val existing = store.pepnsPublicKey()
        if (!TextChecks.isBlank(existing)) return existing
        // A fresh 2048-bit pair is created; NO_WRAP keeps each Base64 string on a single line, and
        // the public key is stored before the private key.
        return try {
            PepnsCipher.getInstance(appContext)
            val generator = KeyPairGenerator.getInstance("RSA")
            generator.initialize(2048)
            val keyPair = generator.generateKeyPair()
            val encodedPublicKey = Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)
            val encodedPrivateKey = Base64.encodeToString(keyPair.private.encoded, Base64.NO_WRAP)
            store.setPepnsPublicKey(encodedPublicKey)
            store.setPepnsPrivateKey(encodedPrivateKey)
            encodedPublicKey
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being logged as a key
            // generation failure.
            throw e
        } catch (e: Exception) {
            LogHolder.tag(LOG_TAG); LogHolder.error("PEPNS key pair generation failed: ${e.message}")
            null
        }
    }

    override suspend fun decrypt(encryptedData: String, zuid: String): String? {
        val privateKey = store.pepnsPrivateKey()
        // Without a stored private key or a non-blank zuid, null is returned and the cipher is not
        // called.
        if (TextChecks.isBlank(privateKey) || TextChecks.isBlank(zuid)) return null
        return try {
            PepnsCipher.getInstance(appContext).decrypt(encryptedData, privateKey, zuid)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogHolder.tag(LOG_TAG); LogHolder.error("PEPNS decrypt failed: ${e.message}")
            null
        }
    }

    override suspend fun clearKeys() {
        store.clearPepnsKeys()
    }

    private companion object {
        const val LOG_TAG = "ZDPepnsDecryptor"
    }
}
