/*
 * Keeps push-registration state (tokens, an installation id, registration and user-preference
 * flags, a key pair and a user key) in one Preferences DataStore. Each getter reads a single
 * first() snapshot, and each setter writes one key in its own edit. migrateLegacyState imports a
 * ZDLegacyPushState in two phases, each guarded by its own completion flag. clear keeps those
 * flags, so the import does not run again after a wipe. userPreferenceFlow is the only continuous
 * reader.
 */
package com.zoho.dashboards.zdapp.push

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

class ZDPushTokenStore(private val store: DataStore<Preferences>) {

    /**
     * Always uses the application context's pushDataStore, whichever Context is passed in.
     */
    constructor(context: Context) : this(context.applicationContext.pushDataStore)

    /**
     * A missing key yields the given default rather than null.
     */
    private suspend fun readBoolean(store: DataStore<Preferences>, key: Preferences.Key<Boolean>, default: Boolean): Boolean =
        store.data.first()[key] ?: default

    private suspend fun putBoolean(store: DataStore<Preferences>, key: Preferences.Key<Boolean>, value: Boolean) {
        store.edit { it[key] = value }
    }

    private suspend fun putString(store: DataStore<Preferences>, key: Preferences.Key<String>, value: String) {
        store.edit { it[key] = value }
    }

    /**
     * A missing key reads as an empty string, so callers cannot tell an unset value from an empty
     * one that was stored.
     */
    private suspend fun readString(store: DataStore<Preferences>, key: Preferences.Key<String>): String =
        store.data.first()[key].orEmpty()

    suspend fun clear() {
        store.edit { prefs ->
            // The legacy migration flags survive a clear.
            val migrationComplete = prefs[KEY_LEGACY_MIGRATION_COMPLETE]
            val preferenceComplete = prefs[KEY_LEGACY_PREFERENCES_COMPLETE]
            prefs.clear()
            if (migrationComplete != null) prefs[KEY_LEGACY_MIGRATION_COMPLETE] = migrationComplete
            if (preferenceComplete != null) prefs[KEY_LEGACY_PREFERENCES_COMPLETE] = preferenceComplete
            // Once the preference phase has finished, the whole migration is marked complete too.
            // After a clear, migrateLegacyState then returns at its first check and never
            // re-imports legacy tokens or keys.
            if (preferenceComplete == true) prefs[KEY_LEGACY_MIGRATION_COMPLETE] = true
        }
    }

    /**
     * Removes only the key pair and the user key; tokens, flags and migration markers stay.
     */
    suspend fun clearPepnsKeys() {
        store.edit { prefs ->
            prefs.remove(KEY_PEPNS_PUBLIC)
            prefs.remove(KEY_PEPNS_PRIVATE)
            prefs.remove(KEY_USER_KEY)
        }
    }

    suspend fun fcmToken(): String = readString(store, KEY_FCM_TOKEN)

    suspend fun installationId(): String = readString(store, KEY_INSTALLATION_ID)

    suspend fun isRegistered(): Boolean = readBoolean(store, KEY_REGISTERED, false)

    /**
     * Defaults to true, so a user who never chose is treated as allowing push; userPreferenceFlow
     * uses the same default.
     */
    suspend fun isUserPreferenceAllowed(): Boolean = readBoolean(store, KEY_USER_PREFERENCE, true)

    /**
     * All checks and writes happen inside one edit transaction. The result is true only when the
     * key-pair phase finishes, either by finding a stored pair or by copying one from state.
     * Example: with none of the four token values stored and a complete pair in state, everything
     * is copied and the result is true.
     */
    internal suspend fun migrateLegacyState(state: ZDLegacyPushState): Boolean {
        var changed = false
        store.edit { prefs ->
            if (prefs[KEY_LEGACY_MIGRATION_COMPLETE] == true) return@edit

            // In phase one each value is filled only when it is absent. The four token and
            // registration values are copied only as a group when all four are missing, so any one
            // of them written earlier blocks the whole group.
            if (prefs[KEY_LEGACY_PREFERENCES_COMPLETE] != true) {
                if (prefs[KEY_USER_PREFERENCE] == null) {
                    prefs[KEY_USER_PREFERENCE] = state.userPreferenceAllowed
                }
                if (
                    prefs[KEY_FCM_TOKEN] == null &&
                    prefs[KEY_PUSHY_TOKEN] == null &&
                    prefs[KEY_INSTALLATION_ID] == null &&
                    prefs[KEY_REGISTERED] == null
                ) {
                    prefs[KEY_FCM_TOKEN] = state.fcmToken
                    prefs[KEY_PUSHY_TOKEN] = state.pushyToken
                    prefs[KEY_INSTALLATION_ID] = state.installationId
                    prefs[KEY_REGISTERED] = state.registered
                }
                prefs[KEY_LEGACY_PREFERENCES_COMPLETE] = true
            }

            val currentPublicKey = prefs[KEY_PEPNS_PUBLIC]
            val currentPrivateKey = prefs[KEY_PEPNS_PRIVATE]
            // Blank strings count as missing, so a stored pair with an empty half gets replaced by
            // state's pair.
            val currentHasCompletePair = !currentPublicKey.isNullOrBlank() && !currentPrivateKey.isNullOrBlank()
            if (currentHasCompletePair) {
                prefs[KEY_LEGACY_MIGRATION_COMPLETE] = true
                changed = true
                return@edit
            }

            // Without a complete legacy pair the migration flag stays unset, so the next call
            // retries this phase.
            if (!state.hasCompleteKeyPair) return@edit
            prefs[KEY_PEPNS_PUBLIC] = state.publicKey
            prefs[KEY_PEPNS_PRIVATE] = state.privateKey
            prefs[KEY_USER_KEY] = state.userKey
            prefs[KEY_LEGACY_MIGRATION_COMPLETE] = true
            changed = true
        }
        return changed
    }

    suspend fun pepnsPrivateKey(): String = readString(store, KEY_PEPNS_PRIVATE)

    suspend fun pepnsPublicKey(): String = readString(store, KEY_PEPNS_PUBLIC)

    suspend fun pushyToken(): String = readString(store, KEY_PUSHY_TOKEN)

    suspend fun setFcmToken(token: String) = putString(store, KEY_FCM_TOKEN, token)

    suspend fun setInstallationId(id: String) = putString(store, KEY_INSTALLATION_ID, id)

    suspend fun setPepnsPrivateKey(key: String) = putString(store, KEY_PEPNS_PRIVATE, key)

    suspend fun setPepnsPublicKey(key: String) = putString(store, KEY_PEPNS_PUBLIC, key)

    suspend fun setPushyToken(token: String) = putString(store, KEY_PUSHY_TOKEN, token)

    suspend fun setRegistered(registered: Boolean) = putBoolean(store, KEY_REGISTERED, registered)

    suspend fun setUserKey(key: String) = putString(store, KEY_USER_KEY, key)

    suspend fun setUserPreferenceAllowed(allowed: Boolean) = putBoolean(store, KEY_USER_PREFERENCE, allowed)

    suspend fun userKey(): String = readString(store, KEY_USER_KEY)

    fun userPreferenceFlow(): Flow<Boolean> =
        store.data
            .catch { e ->
                Timber.tag(LOG_TAG).w("userPreferenceFlow failed: ${e.message}")
                // A read error is logged and replaced by empty preferences. The flow then emits
                // true once and completes instead of throwing.
                emit(preferencesOf())
            }
            .map { it[KEY_USER_PREFERENCE] ?: true }

    /**
     * These string names are the on-disk keys; renaming one makes previously stored values
     * unreadable through this class.
     */
    private companion object {
        const val LOG_TAG = "ZDPushTokenStore"

        val KEY_FCM_TOKEN = stringPreferencesKey("fcm_token")
        val KEY_PUSHY_TOKEN = stringPreferencesKey("pushy_token")
        val KEY_INSTALLATION_ID = stringPreferencesKey("installation_id")
        val KEY_REGISTERED = booleanPreferencesKey("registered")
        val KEY_USER_PREFERENCE = booleanPreferencesKey("user_preference")
        val KEY_PEPNS_PUBLIC = stringPreferencesKey("pepns_public_key")
        val KEY_PEPNS_PRIVATE = stringPreferencesKey("pepns_private_key")
        val KEY_USER_KEY = stringPreferencesKey("pns_user_key")
        val KEY_LEGACY_MIGRATION_COMPLETE = booleanPreferencesKey("legacy_migration_complete")
        val KEY_LEGACY_PREFERENCES_COMPLETE = booleanPreferencesKey("legacy_preferences_complete")
    }
}
