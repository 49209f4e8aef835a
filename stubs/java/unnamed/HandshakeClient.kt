// Stand-in for the encryption SDK's payload handshake (outside code that can't be had here). It really asks the
// server: a POST to the config's baseURL at HANDSHAKE_PATH carrying the client's public key (and the config's scope and
// custom parameters), and returns the answer's headers and JSON fields as `response`. isSuccess is true only on a 2xx
// answer that carries the server's public key, which is then kept where TaggedHolder reads it (the encrypted
// preferences, under serverPublicKeyTag). The client's key pair is made once, as IamHelper makes it (private key in the
// key-store file named by keystoreTag; public key kept under clientPublicKeyTag). Any failure gives a failed result,
// and ZDPayloadCryptoUtil then sends its requests unencrypted, as its own failure branch does.
package unnamed

import android.content.Context
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.KeyStore

/** The handshake's answer: HTTP [statusCode] (0 when no answer came), its headers and fields, and the server key. */
class HandshakeResult(
    val statusCode: Int,
    val response: Map<String, Any?>?,
    val serverPublicKey: String?,
)

object HandshakeClient {
    const val HANDSHAKE_PATH = "/encryption/handshake"
    const val SERVER_KEY_FIELD = "public_key"
    private const val TAG = "HandshakeClient"
    private const val CLIENT_KEYS_PREFS = "zcrypt_client_keys"

    /** Blocks: the caller must not be on the main thread. */
    @JvmStatic
    fun requestHandshake(context: Context, config: ZCryptConfig): HandshakeResult {
        var connection: HttpURLConnection? = null
        return try {
            val publicKey = clientPublicKey(context, config)
            val form = StringBuilder()
                .append("publickey=").append(URLEncoder.encode(publicKey, "UTF-8"))
                .append("&scope=").append(URLEncoder.encode(config.scope, "UTF-8"))
                .toString()
            connection = (URL(config.baseURL.removeSuffix("/") + HANDSHAKE_PATH).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                connectTimeout = 15_000
                readTimeout = 15_000
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                config.customParams?.forEach { (name, value) -> setRequestProperty(name, value) }
            }
            connection.outputStream.use { it.write(form.toByteArray(Charsets.UTF_8)) }
            val status = connection.responseCode
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()

            val response = LinkedHashMap<String, Any?>()
            connection.headerFields.forEach { (name, values) ->
                if (name != null && !values.isNullOrEmpty()) response[name.lowercase()] = values.first()
            }
            val json = try { JSONObject(text) } catch (e: Exception) { null }
            json?.keys()?.forEach { key -> response[key] = json.opt(key) }

            val serverKey = (response[SERVER_KEY_FIELD] as? String)?.takeIf { status in 200..299 && it.isNotBlank() }
            if (serverKey != null) storeServerKey(context, config, serverKey)
            HandshakeResult(status, response, serverKey)
        } catch (e: Exception) {
            Log.w(TAG, "Handshake failed: ${e.message}")
            HandshakeResult(0, null, null)
        } finally {
            connection?.disconnect()
        }
    }

    @JvmStatic
    fun isSuccess(result: Any?): Boolean {
        val handshake = result as? HandshakeResult ?: return false
        return handshake.statusCode in 200..299 && !handshake.serverPublicKey.isNullOrBlank()
    }

    private fun clientPublicKey(context: Context, config: ZCryptConfig): String {
        val prefs = context.getSharedPreferences(CLIENT_KEYS_PREFS, Context.MODE_PRIVATE)
        prefs.getString(config.clientPublicKeyTag, null)?.let { return it }
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        val publicKey = IamHelper.createKeyPairAndStore(context, config.keystoreTag, keyStore)
        prefs.edit().putString(config.clientPublicKeyTag, publicKey).apply()
        return publicKey
    }

    private fun storeServerKey(context: Context, config: ZCryptConfig, serverKey: String) {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        EncryptedSharedPreferences.create(
            "encrypted_prefs", masterKeyAlias, context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ).edit().putString(config.serverPublicKeyTag, serverKey).apply()
    }
}
