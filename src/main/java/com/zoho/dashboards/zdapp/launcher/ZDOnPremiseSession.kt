/*
 * Keeps the on-premise connection in a preferences DataStore: host, OAuth client id and secret,
 * last successful host, trusted hosts and user details, each passed through the encrypt function
 * before it is stored. Construction launches one background read that decrypts every stored value
 * into volatile in-memory caches and then completes a deferred, even when the read fails. Getters
 * read only these caches. Writers update the caches at once and then launch an asynchronous
 * DataStore edit, so readers see new values immediately while the stored copy may lag. Until
 * awaitLoaded returns, empty caches do not mean nothing is stored.
 */
package com.zoho.dashboards.zdapp.launcher

import android.content.Context
import unnamed.CommonUtils
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zoho.dashboards.zdapp.crypto.ZDTinkAead
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.UserDetails

private val Context.onPremiseDataStore by CommonUtils.createDataStore("zd_on_premise_session")

/**
 * The encrypt and decrypt functions are injected directly, so createForTest can pass plain lambdas
 * and its own dispatcher.
 */
class ZDOnPremiseSession private constructor(
    private val dataStore: DataStore<Preferences>,
    private val encryptValue: (String) -> String,
    private val decryptValue: (String) -> String,
    writeDispatcher: CoroutineDispatcher
) {
    // Builds the AEAD from the companion's keyset name, master key alias and associated-data
    // bytes. It always reads the store through the application context.
    constructor(
        context: Context,
        aead: ZDTinkAead = ZDTinkAead(context.applicationContext, KEYSET_PREF_NAME, MASTER_KEY_ALIAS, AEAD_CONTEXT),
        writeDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) : this(context.applicationContext.onPremiseDataStore, aead::encrypt, aead::decrypt, writeDispatcher)

    // SupervisorJob keeps one failed write from cancelling the scope, so later writes still run.
    // The handler only logs, so after a failure the cache holds the new value while the store
    // keeps the old one.
    private val writeScope = CoroutineScope(writeDispatcher + SupervisorJob() + CoroutineExceptionHandler { _, e ->
        Timber.tag(LOG_TAG).e("DataStore write failed: ${e.message}")
    })
    // Completed once, in the init block's finally; hasSession and awaitLoaded both depend on it.
    private val loadedDeferred = CompletableDeferred<Unit>()

    @Volatile private var hostCache: String = ""
    @Volatile private var clientIdCache: String = ""
    @Volatile private var clientSecretCache: String = ""
    @Volatile private var _lastSuccessfulHost: String = ""
    @Volatile internal var trustedHostsCache: Set<String> = emptySet()
    @Volatile private var userDisplayNameCache: String = ""
    @Volatile private var userEmailCache: String = ""
    @Volatile private var userZuidCache: String = ""

    init {
        // Fill the in-memory caches from the stored values; loading counts as done even if the read fails.
        writeScope.launch {
            try {
                // first() takes a single snapshot, so later edits made outside this instance never
                // refresh the caches.
                val prefs = dataStore.data.first()
                // A missing key is handed to decryptValue as an empty string.
                hostCache = decryptValue(prefs[KEY_HOST] ?: "")
                clientIdCache = decryptValue(prefs[KEY_CLIENT_ID] ?: "")
                clientSecretCache = decryptValue(prefs[KEY_CLIENT_SECRET] ?: "")
                // When the stored last-successful host comes back empty, the current host is used
                // in its place.
                _lastSuccessfulHost = decryptValue(prefs[KEY_LAST_SUCCESSFUL_HOST] ?: "").ifEmpty { hostCache }
                trustedHostsCache = decodeTrustedHosts(decryptValue(prefs[KEY_TRUSTED_HOSTS] ?: ""))
                userDisplayNameCache = decryptValue(prefs[KEY_USER_DISPLAY_NAME] ?: "")
                userEmailCache = decryptValue(prefs[KEY_USER_EMAIL] ?: "")
                userZuidCache = decryptValue(prefs[KEY_USER_ZUID] ?: "")
            } catch (error: Exception) {
                Timber.tag(LOG_TAG).e("Initial DataStore read failed: ${error.message}")
            } finally {
                loadedDeferred.complete(Unit)
            }
        }
    }

    // Stays false until loading finishes, then needs all three credentials to be non-empty.
    val hasSession: Boolean
        get() = loadedDeferred.isCompleted &&
            hostCache.isNotEmpty() &&
            clientIdCache.isNotEmpty() &&
            clientSecretCache.isNotEmpty()

    suspend fun awaitLoaded() = loadedDeferred.await()

    val host: String
        get() = hostCache

    val lastSuccessfulHost: String
        get() = _lastSuccessfulHost

    val clientId: String
        get() = clientIdCache

    val clientSecret: String
        get() = clientSecretCache

    internal val userInfo: UserDetails?
        get() {
            // Returns null only when all three fields are blank; one non-blank field is enough to
            // build a UserDetails.
            if (userDisplayNameCache.isBlank() && userEmailCache.isBlank() && userZuidCache.isBlank()) return null
            return UserDetails(
                userZuidCache,
                userEmailCache,
                userDisplayNameCache,
                ""
            )
        }

    fun isHostTrusted(host: String): Boolean {
        val normalizedHost = normalizeTrustedHost(host) ?: return false
        return normalizedHost in trustedHostsCache
    }

    fun markHostTrusted(host: String) {
        val normalizedHost = normalizeTrustedHost(host) ?: return
        // A host that is already present causes no write.
        if (normalizedHost in trustedHostsCache) return

        // The cache is updated before the write is launched. The write encodes whatever set the
        // cache holds when it runs, which may include hosts added after this call.
        trustedHostsCache += normalizedHost
        writeScope.launch {
            dataStore.edit { prefs ->
                prefs[KEY_TRUSTED_HOSTS] = encryptValue(encodeTrustedHosts(trustedHostsCache))
            }
        }
    }

    fun save(host: String, clientId: String, clientSecret: String) {
        hostCache = host
        _lastSuccessfulHost = host
        clientIdCache = clientId
        clientSecretCache = clientSecret
        // User details from before the save are dropped from both the cache and the store.
        clearUserInfoCache()
        writeScope.launch {
            dataStore.edit { prefs ->
                prefs[KEY_HOST] = encryptValue(host)
                prefs[KEY_LAST_SUCCESSFUL_HOST] = encryptValue(host)
                prefs[KEY_CLIENT_ID] = encryptValue(clientId)
                prefs[KEY_CLIENT_SECRET] = encryptValue(clientSecret)
                prefs.remove(KEY_USER_DISPLAY_NAME)
                prefs.remove(KEY_USER_EMAIL)
                prefs.remove(KEY_USER_ZUID)
            }
        }
    }

    internal fun saveUserInfo(user: UserDetails) {
        userDisplayNameCache = user.displayName
        userEmailCache = user.email
        userZuidCache = user.zuid
        writeScope.launch {
            dataStore.edit { prefs ->
                prefs[KEY_USER_DISPLAY_NAME] = encryptValue(user.displayName)
                prefs[KEY_USER_EMAIL] = encryptValue(user.email)
                prefs[KEY_USER_ZUID] = encryptValue(user.zuid)
            }
        }
    }

    fun clear() {
        // Captured before launching, so the write uses the value from the time of the call.
        val retainedHost = _lastSuccessfulHost
        hostCache = ""
        clientIdCache = ""
        clientSecretCache = ""
        clearUserInfoCache()
        writeScope.launch {
            dataStore.edit { prefs ->
                prefs.remove(KEY_HOST)
                prefs.remove(KEY_CLIENT_ID)
                prefs.remove(KEY_CLIENT_SECRET)
                // The last successful host is kept across a clear.
                if (retainedHost.isNotEmpty()) {
                    prefs[KEY_LAST_SUCCESSFUL_HOST] = encryptValue(retainedHost)
                } else {
                    // If no host was ever saved, the key is removed instead of being stored empty.
                    prefs.remove(KEY_LAST_SUCCESSFUL_HOST)
                }
                prefs.remove(KEY_USER_DISPLAY_NAME)
                prefs.remove(KEY_USER_EMAIL)
                prefs.remove(KEY_USER_ZUID)
            }
        }
    }

    private fun clearUserInfoCache() {
        userDisplayNameCache = ""
        userEmailCache = ""
        userZuidCache = ""
    }

    companion object {
        private const val KEYSET_PREF_NAME = "zd_on_premise_keyset"
        private const val MASTER_KEY_ALIAS = "zd_on_premise_master_key"
        private val AEAD_CONTEXT = "zd_on_premise_session".toByteArray()
        private const val LOG_TAG = "ZDOnPremiseSession"
        private const val TRUSTED_HOSTS_SEPARATOR = "\n"

        internal val KEY_HOST = stringPreferencesKey("onPermiseHost")
        internal val KEY_CLIENT_ID = stringPreferencesKey("onPermiseClientId")
        internal val KEY_CLIENT_SECRET = stringPreferencesKey("onPermiseClientSecret")
        internal val KEY_LAST_SUCCESSFUL_HOST = stringPreferencesKey("onPermiseLastSuccessfulHost")
        internal val KEY_TRUSTED_HOSTS = stringPreferencesKey("onPermiseTrustedHosts")
        internal val KEY_USER_DISPLAY_NAME = stringPreferencesKey("displayName")
        internal val KEY_USER_EMAIL = stringPreferencesKey("email")
        internal val KEY_USER_ZUID = stringPreferencesKey("zuid")

        /** OAuth scopes for on-premises. */
        const val ON_PREMISE_BASE_SCOPES = "ZROP.share.all,ZROP.metadata.all,ZROP.modeling.all,ZROP.data.all," +
                "ZROP.mobilebi.all,ZROP.dashboardapi.all,ZROP.mobileapi.all,ZROP.embed.all"

        /**
         * A build number that is not an integer counts as 0. For example, "5600" adds
         * ZROP.nlp.all, while "5599" or "abc" gives only the base scopes.
         */
        fun onPremiseOAuthScopes(buildNumber: String): String =
            if ((buildNumber.toIntOrNull() ?: 0) >= 5600) {
                "$ON_PREMISE_BASE_SCOPES,ZROP.nlp.all"
            } else {
                ON_PREMISE_BASE_SCOPES
            }

        internal fun createForTest(
            dataStore: DataStore<Preferences>,
            encrypt: (String) -> String,
            decrypt: (String) -> String,
            writeDispatcher: CoroutineDispatcher = Dispatchers.IO
        ): ZDOnPremiseSession = ZDOnPremiseSession(dataStore, encrypt, decrypt, writeDispatcher)

        /**
         * Blank lines and entries that normalize to nothing are dropped, and duplicates collapse
         * into the set.
         */
        internal fun decodeTrustedHosts(raw: String): Set<String> =
            raw.split(TRUSTED_HOSTS_SEPARATOR)
                .mapNotNull { normalizeTrustedHost(it) }
                .toSet()

        /**
         * Sorting makes equal sets encode to the same string.
         */
        internal fun encodeTrustedHosts(hosts: Set<String>): String =
            hosts.sorted().joinToString(TRUSTED_HOSTS_SEPARATOR)

        internal fun normalizeTrustedHost(host: String): String? {
            val trimmed = host.trim().lowercase()
            if (trimmed.isEmpty()) return null

            val normalized = trimmed
                .removePrefix("https://")
                .removePrefix("http://")
                .substringBefore('/')
                .substringBefore(':')

            return normalized.takeIf { it.isNotEmpty() }
        }
    }
}
