package com.zoho.dashboards.zdapp.privacy.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.preferencesOf
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * DataStore-backed implementation of [ZDPrivacyConsentRepository].
 *
 * Uses the Jetpack DataStore (Preferences) API for persisting privacy consent
 * state. The data store is scoped to the application context and uses the file
 * name `"zd_privacy_prefs"`.
 */
class ZDPrivacyConsentDataStore(
    private val store: DataStore<Preferences>
) : ZDPrivacyConsentRepository {

    /**
     * Convenience constructor that resolves the application-scoped [DataStore]
     * from the given [context].
     */
    constructor(context: Context) : this(context.applicationContext.privacyDataStore)

    companion object {
        /** Builds a DataStore key for tracking whether consent was shown for [zuid]. */
        fun consentKey(zuid: String) = booleanPreferencesKey("consent_shown_$zuid")

        /** Builds a DataStore key for tracking whether DC reset consent was shown for [zuid]. */
        fun dcResetKey(zuid: String) = booleanPreferencesKey("dc_reset_$zuid")
    }

    /** Reads [key] from the store, falling back to [default] when it is not set. */
    private suspend fun DataStore<Preferences>.boolean(key: Preferences.Key<Boolean>, default: Boolean): Boolean {
        return data.first()[key] ?: default
    }

    private suspend fun DataStore<Preferences>.putBoolean(key: Preferences.Key<Boolean>, value: Boolean) {
        edit { prefs ->
            prefs[key] = value
        }
    }

    /**
     * Emits `true` while the consent key for [zuid] exists in the store with a `true` value.
     */
    override fun observeConsentShown(zuid: String) = store.data
        .catch {
            // An empty snapshot is emitted on a read failure, so collectors get `false` instead of
            // the flow ending with an exception.
            Timber.tag("ZDPrivacyConsentDataStore").d("observeConsentShown failed: ${it.message}")
            emit(preferencesOf())
        }
        .map { prefs ->
            prefs[consentKey(zuid)] ?: false
        }

    /** Returns `true` if the consent key for [zuid] exists in the store with a `true` value. */
    override suspend fun isConsentShown(zuid: String): Boolean {
        // This reads only the key for [zuid], as `observeConsentShown` does.
        return store.boolean(consentKey(zuid), default = false)
    }

    /** Writes `true` to the consent key for [zuid]; no-op if [shown] is `false`. */
    override suspend fun setConsentShown(zuid: String, shown: Boolean) {
        // Consent can only move to `true` here, so a stored `true` is never turned back to `false`
        // by this setter.
        if (!shown) return
        store.putBoolean(consentKey(zuid), true)
    }

    override suspend fun isDCResetConsentShown(zuid: String): Boolean {
        return store.boolean(dcResetKey(zuid), default = false)
    }

    override suspend fun setDCResetConsentShown(zuid: String, shown: Boolean) {
        store.putBoolean(dcResetKey(zuid), shown)
    }

    override suspend fun clearAll() {
        // Keys starting with `consent_shown_` survive, so `isConsentShown` still returns `true`
        // after this.
        store.edit { prefs ->
            prefs.asMap().keys
                .filter { !it.name.startsWith("consent_shown_") }
                .forEach { prefs.remove(it) }
        }
    }

    override suspend fun clearConsentForUser(zuid: String) {
        // This writes `false` rather than removing the key, and reads give `false` either way. The
        // consent key for the user is left in place.
        store.edit { prefs ->
            prefs[dcResetKey(zuid)] = false
        }
    }
}
