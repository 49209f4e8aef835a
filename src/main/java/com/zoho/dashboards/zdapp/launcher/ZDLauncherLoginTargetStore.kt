/*
 * Keeps the last successful login target in a volatile in-memory cache and persists it to a
 * Preferences DataStore. Construction starts one read on the write dispatcher that replaces the
 * cache with the stored value, and then completes loadedDeferred whether the read succeeded or
 * failed. Until that read finishes, lastSuccessfulLoginTarget returns Cloud, so callers that need
 * the persisted value should suspend on awaitLoaded first. save updates the cache at once and
 * writes to disk in the background, and the scope's handler logs any write failure.
 */
package com.zoho.dashboards.zdapp.launcher

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlinx.coroutines.SupervisorJob

/**
 * Launcher-scoped persistence for the last successful login target.
 */
class ZDLauncherLoginTargetStore private constructor(
    private val dataStore: DataStore<Preferences>,
    writeDispatcher: CoroutineDispatcher,
) {
    /**
     * This is completed in the finally block of the initial read, so awaitLoaded resumes even when
     * that read throws.
     */
    private val loadedDeferred = CompletableDeferred<Unit>()

    /**
     * Volatile because the initial read and save can set the cache on different threads from the
     * callers that read it.
     */
    @Volatile
    private var lastSuccessfulLoginTargetCache: ZDLauncherLastLoginTarget? = ZDLauncherLastLoginTarget.Cloud

    val lastSuccessfulLoginTarget: ZDLauncherLastLoginTarget?
        get() = lastSuccessfulLoginTargetCache

    /**
     * SupervisorJob keeps one failed write from cancelling the scope, so later saves still run and
     * the handler only logs.
     */
    private val writeScope = CoroutineScope(
        SupervisorJob() +
            writeDispatcher +
            CoroutineExceptionHandler { _, throwable ->
                Timber.tag(LOG_TAG)
                Timber.e("DataStore write failed: ${throwable.message}")
            },
    )

    constructor(
        context: Context,
        writeDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) : this(
        dataStore = context.applicationContext.launcherLoginTargetDataStore,
        writeDispatcher = writeDispatcher,
    )

    init {
        writeScope.launch {
            try {
                val prefs = dataStore.data.first()
                lastSuccessfulLoginTargetCache = ZDLauncherLastLoginTarget.fromStoredValue(
                    prefs[KEY_LAST_SUCCESSFUL_LOGIN_TARGET],
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is not logged as a read failure.
                throw e
            } catch (e: Exception) {
                // On failure the cache keeps its Cloud default.
                Timber.tag(LOG_TAG)
                Timber.e("Initial DataStore read failed: ${e.message}")
            } finally {
                loadedDeferred.complete(Unit)
            }
        }
    }

    suspend fun awaitLoaded() {
        loadedDeferred.await()
    }

    fun save(lastSuccessfulLoginTarget: ZDLauncherLastLoginTarget) {
        // Set before the write is launched, so a read right after save sees the new target even if
        // the disk write fails.
        lastSuccessfulLoginTargetCache = lastSuccessfulLoginTarget
        writeScope.launch {
            dataStore.edit { preferences ->
                preferences[KEY_LAST_SUCCESSFUL_LOGIN_TARGET] =
                    when (lastSuccessfulLoginTarget) {
                        // The initial read passes these stored strings to fromStoredValue.
                        ZDLauncherLastLoginTarget.Cloud -> "cloud"
                        ZDLauncherLastLoginTarget.OnPremise -> "on_premise"
                    }
            }
        }
    }

    companion object {
        private const val LOG_TAG = "ZDLauncherLoginTargetStore"
        private val KEY_LAST_SUCCESSFUL_LOGIN_TARGET = stringPreferencesKey(
            "zd_launcher_last_successful_login_target",
        )

        /**
         * This lets tests inject a DataStore and a dispatcher without a Context.
         */
        internal fun createForTest(
            dataStore: DataStore<Preferences>,
            writeDispatcher: CoroutineDispatcher = Dispatchers.IO,
        ): ZDLauncherLoginTargetStore = ZDLauncherLoginTargetStore(
            dataStore = dataStore,
            writeDispatcher = writeDispatcher,
        )
    }
}

/**
 * The preferencesDataStore delegate shares one DataStore per file name across the process.
 */
private val Context.launcherLoginTargetDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "zd_launcher_login_target",
)
