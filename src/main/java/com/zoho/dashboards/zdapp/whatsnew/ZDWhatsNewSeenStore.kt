package com.zoho.dashboards.zdapp.whatsnew

import android.content.Context
import com.zoho.dashboards.zdapp.crypto.ZDTinkAead
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import timber.log.Timber

/** Remembers which What's New version the user has seen. The version is kept as AEAD ciphertext under [KEY_SEEN_VERSION]. */
class ZDWhatsNewSeenStore(private val store: DataStore<Preferences>, private val encrypt: (String) -> String, private val decrypt: (String) -> String) {
    /** Marks [version] as seen if the stored marker differs from it. Returns true only when this call wrote the new marker.
     * Returns false for a blank version, when the version was already seen, or when encryption yields an empty string;
     * in the last case the existing marker is left unchanged. */
    suspend fun claimIfUnseen(version: String): Boolean {
        if (version.isBlank()) {
            return false
        }
        var changed = false
        // The compare and the write share one edit block, so the marker being replaced is the one
        // just read rather than one read earlier by a separate call such as isUnseen.
        store.edit { prefs ->
            val current = decrypt(prefs[KEY_SEEN_VERSION] ?: "")
            if (current != version) {
                val ciphertext = encrypt(version)
                // An empty ciphertext counts as an encryption failure, so the old marker stays and
                // the method returns false.
                if (ciphertext.isNotEmpty()) {
                    prefs[KEY_SEEN_VERSION] = ciphertext
                    changed = true
                } else {
                    Timber.tag(LOG_TAG).w("Seen-version encryption failed; leaving marker unchanged")
                }
            }
        }
        return changed
    }

    /** True when [version] is not blank and differs from the decrypted seen marker. */
    suspend fun isUnseen(version: String): Boolean {
        if (version.isBlank()) {
            return false
        }
        return decrypt(store.data.first()[KEY_SEEN_VERSION] ?: "") != version
    }

    /**
     * Only the application context is used, so the store is not tied to a shorter-lived Activity
     * context.
     */
    private constructor(context: Context, aead: ZDTinkAead) : this(context.applicationContext.whatsNewSeenDataStore, aead::encrypt, aead::decrypt)

    /**
     * Keep these names stable, because stored markers were produced with them.
     */
    constructor(context: Context) : this(context.applicationContext, ZDTinkAead(context.applicationContext, "zd_whats_new_seen_keyset", "zd_whats_new_seen_master_key", "zd_whats_new_seen:seen_version".encodeToByteArray()))

    private companion object {
        const val LOG_TAG = "ZDWhatsNewSeenStore"

        /** Preference key holding the ciphertext of the version the user has seen. */
        val KEY_SEEN_VERSION: Preferences.Key<String> = stringPreferencesKey("seen_version_ciphertext")
    }
}

private val Context.whatsNewSeenDataStore: DataStore<Preferences>
    by preferencesDataStore("zd_whats_new_seen")
