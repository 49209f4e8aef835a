/*
 * Stand-in for the sign-in SDK's SQLCipher key manager: the keeper of an encrypted database file's
 * key (outside code that no registry serves), as SqlCipherDatabaseManager and AccountsDatabase reach
 * it. Plain stand-in, called members only: one key per database file, made once from SecureRandom and
 * kept in a private SharedPreferences file named for the database. The SDK keeps the key wrapped by an
 * Android key store key (the "_iv" / "_algorithm" entries); here the framework's SQLite stands in for
 * SQLCipher, so the key is kept as it is and those entries stay empty. A key rotation's new key waits
 * under "pending_encrypted_key" until finalizeRotation() makes it the current key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public final class DatabasePathProvider {
    private static final String CURRENT_KEY = "encrypted_key";
    private static final String PENDING_KEY = "pending_encrypted_key";

    public final SharedPreferences prefs;
    public final KeySecurityConfig keySecurityConfig;

    public DatabasePathProvider(Context context, String databaseFileName) {
        this(context, databaseFileName, new KeySecurityConfig());
    }

    public DatabasePathProvider(Context context, String databaseFileName, KeySecurityConfig keySecurityConfig) {
        this.prefs = context.getSharedPreferences(databaseFileName + "_key", Context.MODE_PRIVATE);
        this.keySecurityConfig = keySecurityConfig;
    }

    /** The database's current key; the first call makes and stores one. */
    public synchronized String getKey() {
        String key = getStoredKey(CURRENT_KEY, CURRENT_KEY + "_iv", CURRENT_KEY + "_algorithm");
        if (key == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            key = hex.toString();
            prefs.edit().putString(CURRENT_KEY, key).commit();
        }
        return key;
    }

    /** The key as the passphrase that the plaintext-to-encrypted copy takes. */
    public String getPassphrase() {
        return getKey();
    }

    /** The key stored under keyName, or null when none is stored (iv and algorithm: see the top). */
    public String getStoredKey(String keyName, String ivName, String algorithmName) {
        return prefs.getString(keyName, null);
    }

    /** Makes the pending key the current one; false when no key is pending or the write fails. */
    public synchronized boolean finalizeRotation() {
        String pending = prefs.getString(PENDING_KEY, null);
        if (pending == null) {
            return false;
        }
        return prefs.edit().putString(CURRENT_KEY, pending).remove(PENDING_KEY).commit();
    }

    /** Ends a rotation that keeps the current key: the pending key is dropped. */
    public synchronized void markRotated() {
        prefs.edit().remove(PENDING_KEY).commit();
    }
}
