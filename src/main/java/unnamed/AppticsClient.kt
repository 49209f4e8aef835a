package unnamed

import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom

/**
 * Holds the passphrase the Apptics database is encrypted with, kept in the SDK's preferences: made
 * once from a secure random source on first use, and read back from then on.
 */
class AppticsClient(private val prefs: SharedPreferences) {

    @Synchronized
    fun passphrase(): String {
        prefs.getString(KEY_PASSPHRASE, null)?.let { return it }
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        val passphrase = Base64.encodeToString(bytes, Base64.NO_WRAP)
        // Written at once, so a database encrypted with it can always be opened again.
        prefs.edit().putString(KEY_PASSPHRASE, passphrase).commit()
        return passphrase
    }

    private companion object {
        const val KEY_PASSPHRASE = "db_passphrase"
    }
}
