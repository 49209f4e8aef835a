/*
 * Holds the organization list, the selected organization and the app-config load state as
 * StateFlows, and runs its work in the scope of a FlowStore. Construction starts three coroutines:
 * an unforced organization fetch, a config refresh that a cached config can short-circuit, and a
 * collector that mirrors loadState into _loading. handleEvent restarts either load. closeSession
 * cancels and joins the coordinator's job, clears caches for the default reason only, resets every
 * flow, calls the reset and sign-out callbacks, and then resets the coordinator. Cache-clearing
 * and access-recording failures are only logged, while CancellationException is always rethrown so
 * cancellation still propagates.
 */
package unnamed

import com.zoho.dashboards.common.AppProperties
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

public class AppDataManager(
    coroutineScope: CoroutineContextHolder,
    private val repository: DataScope,
    private val onReset: () -> Unit,
    private val database: RemoteWorkspaceApi,
    private val sessionHolder: SettingsLocalSource,
    private val api: AppConfigRepository,
    private val configRepository: PatternParser,
    private val onSessionClose: suspend () -> Any?,
    private val onSignOut: SessionEndHandler
) {
    /**
     * closeSession cancels this coordinator's job and later calls reset on it. All coroutines
     * launched here run in its scope.
     */
    private val coordinator = FlowStore(coroutineScope)
    public val scope = coordinator.scope

    /**
     * Starts as an empty success rather than ApiUnit, so isOrganizationAdmin answers false until
     * real data arrives.
     */
    private val _organizations = MutableStateFlow<ApiResult>(SuccessResult(emptyList<Organization>()))

    private val _selectedOrganization = MutableStateFlow<Organization?>(null)

    /**
     * ApiUnit is the in-progress value. The collector in init sets _loading to true exactly while
     * this holds ApiUnit.
     */
    private val _loadState = MutableStateFlow<ApiResult>(ApiUnit)

    private val _loading = MutableStateFlow(false)

    public val organizations: StateFlow<ApiResult> = _organizations.asStateFlow()

    public val selectedOrganization: StateFlow<Organization?> = _selectedOrganization.asStateFlow()

    public val loadState: StateFlow<ApiResult> = _loadState.asStateFlow()

    /**
     * The signed-in user's state as ReportRepository reads it (`userState.profile.value?.workspaceId`): the profile's
     * workspace is the saved default workspace, the tree's AppProperties.defaultWorkspace (null until it is known).
     */
    public val userState: UserState = UserState()

    /** The saved settings ReportRepository writes: `preferences.saveDefaultWorkspaceId(id)`, the same setting. */
    public val preferences: Preferences = Preferences()

    public class UserState {
        public val profile: Profile = Profile()
    }

    public class Profile {
        /**
         * Rebuilt on every read from AppProperties.defaultWorkspace, so it is null whenever that
         * value is null.
         */
        public val value: ProfileValue?
            get() = AppProperties.defaultWorkspace.value?.let { ProfileValue(it) }
    }

    public class ProfileValue(public val workspaceId: Long)

    public class Preferences {
        /** Saves the default workspace id (0 when none is marked) as AppProperties.defaultWorkspace. */
        public fun saveDefaultWorkspaceId(id: Long) {
            AppProperties.defaultWorkspace.postValue(id)
        }
    }

    init {
        scope.launch {
            fetchOrganizations(forceRefresh = false)
        }
        scope.launch {
            refreshAppConfig()
        }
        scope.launch {
            _loadState.collect { _loading.value = it is ApiUnit }
        }
    }

    /**
     * On success or ApiUnit, the list comes from the first emission of
     * database.observeOrganizations, not from the API result. On failure, it comes from
     * result.withCachedData(prefilledOrgs). The raw API result is returned either way.
     */
    public suspend fun fetchOrganizations(forceRefresh: Boolean = true, prefilledOrgs: List<Organization>? = null): ApiResult {
        val result = callApiWithMetadata(repository, database, api, forceRefresh)
        when (result) {
            is SuccessResult, is ApiUnit -> {
                val dbResult = database.observeOrganizations().first()
                _organizations.value = SuccessResult(dbResult)
            }

            is ApiFailure -> {
                // Rethrows cancellation so that a cancelled fetch ends the coroutine instead of
                // being stored as an error state.
                if (result.throwable is CancellationException) throw result.throwable

                _organizations.value = result.withCachedData(prefilledOrgs)
            }
        }
        return result
    }

    public fun handleEvent(event: FilterIntent) {
        val currentScope = scope
        // A ResetIntent keeps the last successful organizations as the fallback for the forced
        // fetch. A RefreshIntent forces a config refresh and skips the cached-config check.
        when (event) {
            is ResetIntent -> {
                // 1. Capture current data from existing state before emitting Loading
                // We use lastSuccessOrNull to see what data was there before
                val previousData = lastSuccessOrNull(_organizations.value)

                // 2. Emit Loading state (setting orgs to Loading)
                _organizations.value = ApiUnit

                currentScope.launch {
                    // The previous data is the fallback if the fetch fails
                    fetchOrganizations(true, previousData)
                }
            }

            is RefreshIntent -> {
                // Setting ApiUnit before launching makes _loading true immediately, rather than
                // only once the refresh starts.
                _loadState.value = ApiUnit
                currentScope.launch {
                    refreshAppConfig(true)
                }
            }
        }
    }

    public fun isOrganizationAdmin(organizationId: Long): Boolean {
        val organizations = _organizations.value
        return when (organizations) {
            is SuccessResult -> {
                // For example, a matching organization whose role equals ORG_ADMIN's value gives
                // true. An id that is not in the list gives false, as do ApiUnit and failure
                // states.
                val organization = (organizations.data as List<Organization>).firstOrNull { it.id == organizationId }
                organization?.let {
                    it.role == UserRole2.ACCOUNT_ADMIN.value ||
                            it.role == UserRole2.ORG_ADMIN.value
                } ?: false
            }
            is ApiUnit -> false
            is ApiFailure -> false
        }
    }

    /**
     * Runs block and logs any failure other than cancellation under the given name, so one failing
     * cache does not stop the clears that follow it.
     */
    public suspend fun clearCache(name: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val message = "Error clearing $name: ${e.message}"
            AppLogger.tag("ZDAppDataManager")
            AppLogger.error(message)
        }
    }

    /**
     * Clears the four caches in order: api, repository, database, sessionHolder. Each clear runs
     * even if an earlier one failed.
     */
    public suspend fun clearAllCaches() {
        clearCache("Dashboard feature cache") {
            api.clearCache()
        }
        clearCache("workspace cache") {
            repository.clearCache()
        }
        clearCache("organization cache") {
            database.clearCache()
        }
        clearCache("app configuration cache") {
            sessionHolder.clearCache()
        }
    }

    public suspend fun closeSession(reason: SessionCloseReason) {
        val message = "Closing session: ${reason}"
        AppLogger.tag("ZDAppDataManager")
        AppLogger.info(message)

        onSessionClose.invoke()
        // Cancelling and joining before the reset below keeps the init coroutines and launched
        // fetches from writing into the flows after they are cleared.
        coordinator.job.cancelAndJoin()

        // Only SessionCloseReasonDefaults clears the caches. SessionCloseReasonB and
        // SessionCloseReasonC keep them.
        when (reason) {
            SessionCloseReasonDefaults -> {
                clearAllCaches()
            }

            SessionCloseReasonB,
            SessionCloseReasonC -> {
            }
        }
        // Puts every flow back to its initial value before the reset and sign-out callbacks run.
        _organizations.value = SuccessResult(emptyList<Organization>())
        _selectedOrganization.value = null
        _loadState.value = ApiUnit
        _loading.value = false
        onReset.invoke()
        onSignOut.invoke(reason)
        coordinator.reset()
    }

    /** Records that the dashboard was opened (for recents); a failure is only logged. */
    public suspend fun markDashboardAccessed(dashboardId: Long) {
        markAccessed("dashboard", dashboardId)
    }

    /** Records that the report was opened (for recents); a failure is only logged. */
    public suspend fun markReportAccessed(reportId: Long) {
        markAccessed("report", reportId)
    }

    /**
     * Rethrows cancellation but only logs other exceptions, with the kind and id, so a failed
     * record never fails the caller.
     */
    private suspend fun markAccessed(kind: String, viewId: Long) {
        try {
            repository.recordAccess(viewId)
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            AppLogger.tag("ZDAppDataManager")
            AppLogger.error("mark $kind accessed failed for id=$viewId: ${throwable.message}")
        }
    }

    /**
     * Unless forced, a non-null cached config marks loading as successful without calling
     * refreshSettings. handleEvent's RefreshIntent passes true to bypass the cache.
     */
    private suspend fun refreshAppConfig(forceRefresh: Boolean = false) {
        if (!forceRefresh) {
            val cachedConfig = sessionHolder.getCachedConfig()
            if (cachedConfig != null) {
                _loadState.value = SuccessResult(Unit)
                return
            }
        }
        val config = configRepository.refreshSettings()
        when (config) {
            // An ApiUnit answer leaves the state as ApiUnit, so _loading stays true.
            ApiUnit -> _loadState.value = ApiUnit
            is SuccessResult -> _loadState.value = SuccessResult(Unit)
            is ApiFailure -> {
                if (config.throwable is CancellationException) throw config.throwable

                val message = "App config refresh failed: ${config.throwable.message}"
                AppLogger.tag("ZDAppDataManager")
                AppLogger.error(message)

                // The failure itself is stored, so observers of loadState see the error rather
                // than an ongoing load.
                _loadState.value = config
            }
        }
    }
}
